package unnamed

/** A filter's applied values (none by default) and whether it has changes not yet applied ([isDirty]). */
data class AppliedFilterValues(
    val values: List<String> = emptyList(),
    val isDirty: Boolean = false
)
