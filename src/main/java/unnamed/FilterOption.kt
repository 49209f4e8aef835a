package unnamed

/**
 * A filter option with its [id], the [displayName] shown to the user and the [payloadValue],
 * which defaults to the [id].
 */
data class FilterOption(
    val id: String,
    val displayName: String,
    val payloadValue: String = id
)
