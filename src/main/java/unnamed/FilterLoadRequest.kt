package unnamed

/** A load of the filters of the scope [key] (organisation [orgId]); [force] skips what is cached. */
data class FilterLoadRequest(val key: ValueKey, val orgId: Long?, val force: Boolean)
