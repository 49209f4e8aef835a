package unnamed

/** The home screen's tabs ([HomeSection]), under the name these callers use. */
typealias HomeTab = HomeSection
