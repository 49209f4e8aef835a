/*
 * Holds three optional serializable strings, all null by default, printed under the
 * ZDAbsoluteValue label.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AbsoluteValue(
    val value: String? = null,
    val type: String? = null,
    val direction: String? = null,
) {
    override fun toString(): String =
        "ZDAbsoluteValue(value=$value, type=$type, direction=$direction)"
}
