package unnamed

/** A JSON value of a report row ([JsonElementWrapper]), under the name these callers use. */
typealias JsonCell = JsonElementWrapper
