/*
 * A serializable result holding a required default response, integer flags and an optional UI
 * component, where only isChitchat defaults to 0 instead of null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class AskZiaInterpretation(
    val defaultResponse: String,
    val isChitchat: Int = 0,
    val isSimpleResponse: Int? = null,
    val triggerUI: Int? = null,
    val openAISkill: Int? = null,
    val uiComponent: UiComponent? = null,
) {
    /**
     * Prints every property under the ZD-prefixed class name.
     */
    override fun toString(): String =
        "ZDAskZiaInterpretation(defaultResponse=$defaultResponse, isChitchat=$isChitchat" +
            ", isSimpleResponse=$isSimpleResponse, triggerUI=$triggerUI, openAISkill=$openAISkill" +
            ", uiComponent=$uiComponent)"
}
