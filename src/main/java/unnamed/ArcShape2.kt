package unnamed

/** The arc (pie/donut slice, dial band) graphic of the chart code: the first commit's [ArcSlice] under its callers' name. */
typealias ArcShape2 = ArcSlice
