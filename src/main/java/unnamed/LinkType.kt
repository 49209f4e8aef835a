package unnamed

/** The kind of a link in a table cell ([UrlType]), under the name these callers use. */
typealias LinkType = UrlType
