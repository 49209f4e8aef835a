/*
 * Holds a BaseMarker key with its argument list, which defaults to empty.
 */
package unnamed

data class LocalizationData @JvmOverloads constructor(
    val key: BaseMarker,
    val args: List<Any?> = emptyList(),
) {
    override fun toString(): String = "ZDLocalizationData(key=$key, args=$args)"
}
