package com.cm.base.infoc.report;

/** Whether reports go up (OPEN), are only kept (SAVE_ONLY), or are dropped (CLOSED). */
public enum ReportState {
    OPEN, SAVE_ONLY, CLOSED
}
