/*
 * Wraps an NlpRequest as a BaseItem whose title is the fixed displayText.
 */
package unnamed

class StopGeneratingData(val data: NlpRequest) : BaseItem() {

    val displayText: String
        get() = ""

    override fun title(): String = displayText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopGeneratingData) return false
        if (displayText != other.displayText) return false
        if (data != other.data) return false
        return true
    }

    /**
     * displayText never varies, so the hash depends only on data. Equal items therefore hash
     * alike, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return data.hashCode() + displayText.hashCode() * 31
    }

    override fun toString(): String {
        return "ZDAskZiaStopGeneratingData(displayText=$displayText, data=$data)"
    }
}
