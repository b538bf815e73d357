package com.obraren.content.info;

import com.obraren.content.ContentListener;

/** Hears a news load and then what the news view shows and what is clicked in it. */
public abstract class InfoExpandListener implements ContentListener {

    public void loadDataError(String message) {
    }

    public void onAdClick() {
    }

    public void onAdImpression(String count) {
    }

    public void onContentClick() {
    }

    public void onContentImpression(String count) {
    }
}
