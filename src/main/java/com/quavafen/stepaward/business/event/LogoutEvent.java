package com.quavafen.stepaward.business.event;

/** The user logged out. */
public class LogoutEvent {
}
