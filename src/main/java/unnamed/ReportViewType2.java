/*
 * Seven report view types, each paired with its name as a string. parseViewType and fromValue both
 * hand the string to ReportTypeParser.parseViewType, so they behave the same. The entries list is
 * built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportViewType2 {
    /**
     * The stored names do not follow one case pattern. PIVOT carries Pivot, while WIDGET carries
     * WIDGET, so lookups must match these exact strings.
     */
    ANALYSIS_VIEW("AnalysisView"),
    WIDGET("WIDGET"),
    PIVOT("Pivot"),
    TABLE("Table"),
    SUMMARY("SummaryView"),
    REPORT("Report"),
    QUERY_TABLE("QueryTable");

    public static final ReportTypeParser Companion = new ReportTypeParser();

    private static final EnumEntries<ReportViewType2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private ReportViewType2(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /** The type the server's view type name stands for ({@link ReportTypeParser#parseViewType}). */
    public static ReportViewType2 parseViewType(String type) {
        return ReportTypeParser.parseViewType(type);
    }

    /**
     * Same lookup as parseViewType, under a second name.
     */
    public static ReportViewType2 fromValue(String type) {
        return ReportTypeParser.parseViewType(type);
    }
}
