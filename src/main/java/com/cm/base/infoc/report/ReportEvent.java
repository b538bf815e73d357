/*
 * Mutable holder for one report event; position starts at -1 until set.
 */
package com.cm.base.infoc.report;

import java.util.List;

public final class ReportEvent {

    public String name;

    public String definition;

    public int position = -1;

    public List<String> tags;

}
