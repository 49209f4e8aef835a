package unnamed

/** A request that produced a value ([ApiSuccess]), under the name these callers use; both names are the one type. */
typealias LoadedResult = ApiSuccess
