package unnamed

// PeriodChartData.buildChartTitle, which nothing calls, moved here unchanged so that
// PeriodChartData compiles: its TextSpan / BoldStyle are declared nowhere in the tree.

internal fun PeriodChartData.buildChartTitle(): AnnotatedText? = chartTitle?.let { title ->
    if (chartTitleBold) {
        // Bold applies to the whole title.
        AnnotatedText() + TextSpan(title, listOf(BoldStyle))
    } else {
        AnnotatedText() + TextSpan(title)
    }
}
