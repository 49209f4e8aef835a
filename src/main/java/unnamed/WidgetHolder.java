package unnamed;

public final class WidgetHolder extends ReportDataHandler {
    public final String text;
    public ZDAskZiaChartViewMeta style;

    /**
     * text is always empty because it is final and set only here. style starts with an empty first
     * argument and ANALYSIS_VIEW.
     */
    public WidgetHolder(String str) {
        super(str, null);
        this.text = "";
        this.style = new ZDAskZiaChartViewMeta("", ReportViewType2.ANALYSIS_VIEW);
    }

    // No supertype declares a text; it stays "".
    public final String getText() {
        return this.text;
    }

    // ReportDataHandler's view meta: this holder keeps it in style.
    @Override
    public final ZDAskZiaChartViewMeta getViewMeta() {
        return this.style;
    }

    @Override
    public final void setViewMeta(ZDAskZiaChartViewMeta askZiaChartViewMeta) {
        this.style = askZiaChartViewMeta;
    }
}
