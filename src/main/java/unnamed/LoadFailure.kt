package unnamed

/** A failed request ([ApiFailure]), under the name these callers use; both names are the one type. */
typealias LoadFailure = ApiFailure
