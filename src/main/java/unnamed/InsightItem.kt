/*
 * Pairs annotated rich text with an optional, untyped list of diagnostic info.
 */
package unnamed

data class InsightItem(
    val richText: AnnotatedTextSource,
    val diagnosticInfo: List<*>?
)
