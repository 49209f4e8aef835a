package unnamed

/**
 * A pivot value column's sparkline setting, as the visualization settings screen picks it out of the
 * view model's additional settings: [SparkLine], under that screen's name (as [DataBarSetting] is [DataBar]).
 */
typealias SparkLineSetting = SparkLine
