package com.obraren.content;

/** The page around a content view: it shows the view's loading and error states. */
public interface IPluginViewState {

    void changeLoading(int state);

    void changeError(int state);
}
