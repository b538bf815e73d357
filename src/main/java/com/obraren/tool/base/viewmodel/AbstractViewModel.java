package com.obraren.tool.base.viewmodel;

import androidx.lifecycle.ViewModel;

/** Base of the tool's view models. */
public abstract class AbstractViewModel extends ViewModel {
}
