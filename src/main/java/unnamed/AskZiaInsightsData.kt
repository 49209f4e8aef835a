/*
 * Serializable list of pictorial value strings that defaults to empty when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AskZiaInsightsData(
    val pictorialValues: ArrayList<String> = ArrayList()
) {
    override fun toString() = "ZDAskZiaInsightsData(pictorialValues=$pictorialValues)"
}
