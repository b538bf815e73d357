package com.obraren.content;

/**
 * Hears a content load: the content to show (for news, the {@link IPluginWithViewState} that makes
 * its view; for videos and novels, the page's fragment), or why there is none.
 */
public interface ContentListener {

    void onLoaded(Object content);

    void onLoadedError(String message);
}
