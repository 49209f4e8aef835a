/*
 * Serializable pair of optional action and url strings, both null by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UiComponent(
    val action: String? = null,
    val url: String? = null
) {
    override fun toString(): String = "ZDAskZiaUiComponent(action=$action, url=$url)"
}
