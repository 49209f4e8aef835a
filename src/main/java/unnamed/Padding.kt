package unnamed

/** kotlinx-datetime's field padding in date formats ([kotlinx.datetime.format.Padding]), under the name these callers use. */
typealias Padding = kotlinx.datetime.format.Padding
