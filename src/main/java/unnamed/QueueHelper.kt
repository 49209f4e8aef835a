package unnamed

/** The throw helpers ([Preconditions]), under the name these callers use. */
typealias QueueHelper = Preconditions
