/*
 * Mutable holder grouping a record's type and key with its column values.
 */
package com.cm.base.infoc.report;

import android.content.ContentValues;

public final class ReportRecord {

    public int type;

    public String key;

    public ContentValues values;

}
