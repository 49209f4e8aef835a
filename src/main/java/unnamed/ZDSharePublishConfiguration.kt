/*
 * Serializable share/publish settings whose fields all default to false, empty, 0, or -1 for
 * autoRefresh; kotlinx.serialization fills keys missing from the input with these defaults.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDSharePublishConfiguration(
    val includeTitle: Boolean = false,
    val includeDesc: Boolean = false,
    val includeToolBar: Boolean = false,
    val includeSocialWidgets: Boolean = false,
    val includeSearchBox: Boolean = false,
    val includeDatatypeSymbol: Boolean = false,
    val includeShowHideOption: Boolean = false,
    val includeAskZia: Boolean = false,
    val isInteractive: Boolean = false,
    val isExpired: Boolean = false,
    val isListed: Boolean = false,
    val legendPosition: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val autoRefresh: Int = -1,
    val urlCriteria: String = ""
) {
    /**
     * Returns a new instance that differs only in includeToolBar.
     */
    fun copyWithToolBar(enabled: Boolean) = copy(includeToolBar = enabled)

    companion object
}
