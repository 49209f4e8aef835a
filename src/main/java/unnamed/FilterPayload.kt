package unnamed

/** What a filter's value sends with a report request (ToFilterRequest.toFilterRequest): its criteria [value], or none. */
data class FilterPayload(val value: NamedJson? = null)
