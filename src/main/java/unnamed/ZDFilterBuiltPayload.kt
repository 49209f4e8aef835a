/*
 * Data class holding a string-keyed map, which is empty when none is given.
 */
package unnamed

data class ZDFilterBuiltPayload(
    val payload: Map<String, Any> = emptyMap()
) {
}
