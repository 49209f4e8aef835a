/*
 * Serializable holder for the st string list, empty by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SearchHint(val st: List<String> = emptyList()) {

    override fun toString(): String = "ZDAskZiaSearchHint(st=$st)"
}
