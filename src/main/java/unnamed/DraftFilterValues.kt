package unnamed

/** The values a filter's open editor holds before they are applied (none by default); see [AppliedFilterValues]. */
data class DraftFilterValues(
    val values: List<String> = emptyList(),
)
