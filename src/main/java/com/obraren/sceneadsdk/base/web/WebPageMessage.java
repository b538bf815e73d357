package com.obraren.sceneadsdk.base.web;

/** A message for the SDK's web pages, posted on the event bus: its name and its text (JSON). */
public class WebPageMessage {

    private final String name;
    private final String message;

    public WebPageMessage(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
