/*
 * Lists the date and time groupings, each paired with the string code that getValue returns.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateGrouping {
    YEAR("YEAR"),
    /**
     * Most codes carry an ABS prefix; YEAR, DATE and DATETIME use their own names unchanged.
     */
    QUARTER("ABSQUARTER"),
    MONTH("ABSMONTH"),
    WEEK("ABSWEEK"),
    DAY("ABSDAY"),
    HOUR("ABSHOUR"),
    MINUTE("ABSMINUTE"),
    SECOND("ABSSECOND"),
    DATE("DATE"),
    DATETIME("DATETIME");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    private DateGrouping(String value) {
        this.value = value;
    }
    public final String getValue() {
        return this.value;
    }
}
