package com.obraren.tool.statistics.internal.crashreport;

/** How the user learns that a crash report was sent. */
public enum ReportingInteractionMode {
    NOTIFICATION
}
