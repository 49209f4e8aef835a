package unnamed

/**
 * The pivot's data-bar visual option with its "With Data" flag ([DataBarStyle]), under the name the
 * data-bar settings screen (ZDPivotDataBarSettings) and its toggle lambda use.
 */
typealias DataBarSettings = DataBarStyle
