package unnamed

/** How an axis places its tick labels ("alignMode"): the parser's name for [ScaleMode] (AUTO fits, FORCED keeps the rotation). */
typealias LabelAlignMode = ScaleMode
