package unnamed

/** The app features ([Feature2]), under the name these callers use. */
typealias Feature = Feature2
