package com.obraren.content;

import android.content.Context;
import android.view.View;

/** Content that makes its own view and tells the page around it how its loading goes. */
public interface IPluginWithViewState {

    View createView(Context context);

    void setLoading(IPluginViewState viewState);
}
