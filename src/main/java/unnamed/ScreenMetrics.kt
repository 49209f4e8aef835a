package unnamed

/** The chart engine's display scale ([ChartConstants.scale]), under the name the option parsers read it by. */
typealias ScreenMetrics = ChartConstants
