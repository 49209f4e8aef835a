package unnamed

/** The data-bar visual of a pivot value column ([DataBar]), under the name the pivot's visual settings use. */
typealias DataBarConfig = DataBar
