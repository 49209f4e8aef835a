package unnamed

/** The outcome of a data request ([ApiResult]), under the name these callers use; both names are the one type. */
typealias LoadResult = ApiResult
