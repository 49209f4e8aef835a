/*
 * Report kinds, each tied to the string it is identified by. fromValue hands the lookup to the
 * companion object, and $ENTRIES keeps the constants in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportType2 {
    ANALYSIS_VIEW("AnalysisView"),
    WIDGET("WIDGET"),
    PIVOT("Pivot"),
    TABLE("Table"),
    SUMMARY("SummaryView"),
    REPORT("Report"),
    QUERY_TABLE("QueryTable");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ReportTypeCompanion Companion = new ReportTypeCompanion();
    private final String value;

    ReportType2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static ReportType2 fromValue(String value) {
        return Companion.fromValue(value);
    }

}
