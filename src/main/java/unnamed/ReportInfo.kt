package unnamed

/** An Ask Zia chart's title and view type ([ZDAskZiaChartViewMeta]) under the name the legacy chart renderer uses. */
typealias ReportInfo = ZDAskZiaChartViewMeta
