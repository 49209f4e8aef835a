package unnamed

/** The empty read-only map (the standard library's [emptyMap]), keyed by name. */
val EmptyMap: Map<String, Nothing> = emptyMap()
