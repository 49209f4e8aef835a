package unnamed

/** A request with no result yet ([ApiUnit]), under the name these callers use; both names are the one type. */
typealias EmptyResult = ApiUnit
