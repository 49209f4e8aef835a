package unnamed;

/**
 * The companion of {@link ReportType2}: looks a view type up by the name the server sends, the way
 * {@link ReportTypeParser} reads it (an unknown name is ANALYSIS_VIEW).
 */
public final class ReportTypeCompanion {
    public final ReportType2 fromValue(String value) {
        return ReportType2.valueOf(ReportTypeParser.parseViewType(value).name());
    }

    public final ReportType2 fromString(String value) {
        return fromValue(value);
    }
}
