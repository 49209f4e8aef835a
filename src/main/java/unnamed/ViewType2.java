/*
 * Each view type constant carries a fixed string that getValue returns. getEntries returns the
 * constants in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewType2 {
    REPORT("AnalysisView"),
    TABLE("Table"),
    QUERY_TABLE("QueryTable"),
    PIVOT("Pivot"),
    SUMMARY_VIEW("SummaryView"),
    TABULAR("Report"),
    DASHBOARDS("Dashboard"),
    ALL("");

    /**
     * The entries list is built once, when the class loads, so getEntries doesn't copy the
     * values() array on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ViewType2(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
