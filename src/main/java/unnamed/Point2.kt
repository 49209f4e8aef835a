package unnamed

/** The chart engine's pooled point (x, y fields): the first commit's MPPointF. */
typealias Point2 = com.zoho.charts.plot.utils.MPPointF
