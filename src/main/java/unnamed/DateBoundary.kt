package unnamed

/** One end of a time slicer range ([DateSelection2]), under the name the year pickers and the relative-date parser use. */
typealias DateBoundary = DateSelection2
