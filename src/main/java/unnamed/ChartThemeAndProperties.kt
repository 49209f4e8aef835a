package unnamed

/** A chart's theme and display attributes: [ChartConfig] under the name the chart mapper uses. */
typealias ChartThemeAndProperties = ChartConfig
