/*
 * Chat item wrapping a list of insights. displayText is always the empty string, so title()
 * returns "". Equality and hash cover both displayText and insightsData.
 */
package unnamed

data class InlineChatInsightsData(
    val insightsData: ArrayList<*>,
) : BaseItem() {
    val displayText: String = ""

    override fun title(): String = displayText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineChatInsightsData) return false
        return displayText == other.displayText && insightsData == other.insightsData
    }

    override fun hashCode(): Int {
        var result = displayText.hashCode()
        result = 31 * result + insightsData.hashCode()
        return result
    }

    override fun toString(): String = "ZDAskZiaInlineChatInsightsData(" +
        "displayText=$displayText, " +
        "insightsData=$insightsData)"
}
