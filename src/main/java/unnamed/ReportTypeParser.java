/*
 * Maps a report view-type string to its enum by exact, case-sensitive match.
 */
package unnamed;

public final class ReportTypeParser {
    public static ReportViewType2 parseViewType(String type) {
        // A null type throws NullPointerException. Several spellings are accepted per type, but
        // "SUMMARY" or "widgets" fall through.
        switch (type) {
            case "widget":
            case "WIDGET": {
                return ReportViewType2.WIDGET;
            }
            case "summary":
            case "Summary":
            case "SummaryView": {
                return ReportViewType2.SUMMARY;
            }
            case "table":
            case "Table":
            case "TABLE_CHART": {
                return ReportViewType2.TABLE;
            }
            case "pivot":
            case "Pivot": {
                return ReportViewType2.PIVOT;
            }
            case "report":
            case "Report": {
                return ReportViewType2.REPORT;
            }
            case "QueryTable": {
                return ReportViewType2.QUERY_TABLE;
            }
        }
        // Every unmatched string ends here; for example, "Summary" gives SUMMARY while "SUMMARY"
        // gives ANALYSIS_VIEW.
        return ReportViewType2.ANALYSIS_VIEW;
    }
}
