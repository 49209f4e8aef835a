package unnamed

/** The effect of a filter store operation that changed nothing (unknown id, or an entry in another state): [FilterStore2]. */
object NoEffect
