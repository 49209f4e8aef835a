package unnamed

/**
 * Keeps the separator text between key and value as its own field.
 */
data class KeyValue(
    val key: String,
    val delimiter: String,
    val value: String
) : KeyValueBase {
    /** The text drawn between key and value ([delimiter]). */
    val separator: String get() = delimiter

    /** The key under the tooltip layout's name (layoutTextItems' label). */
    val label: String get() = key
}
