package com.quavafen.stepaward.business.event;

/** A page asks the screens to load their data again. */
public class RefreshEvent {
}
