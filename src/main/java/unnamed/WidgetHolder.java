package unnamed;

public final class WidgetHolder extends ReportDataHandler {
    public final String text;
    public AskZiaChartViewMeta style;

    /**
     * text is always empty because it is final and set only here. style starts with an empty first
     * argument and ANALYSIS_VIEW.
     */
    public WidgetHolder(String str) {
        super(str, null);
        this.text = "";
        this.style = new AskZiaChartViewMeta("", ReportViewType2.ANALYSIS_VIEW);
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final AskZiaChartViewMeta getStyle() {
        return this.style;
    }

    @Override
    public final void setStyle(AskZiaChartViewMeta askZiaChartViewMeta) {
        this.style = askZiaChartViewMeta;
    }
}
