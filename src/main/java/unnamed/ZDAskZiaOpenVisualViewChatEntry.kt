package unnamed

/**
 * content is always empty, so in equals and hashCode only viewData distinguishes two entries.
 */
class ZDAskZiaOpenVisualViewChatEntry(val viewData: ReportDraft) : ChitChatBase() {
    override val content: String = ""

    /** Set once a tracker has opened the view, so other trackers don't open it again (not part of equals). */
    var opened: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZDAskZiaOpenVisualViewChatEntry) return false

        if (content != other.content) return false
        if (viewData != other.viewData) return false

        return true
    }

    /**
     * This combines the same fields that equals compares, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + viewData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZDAskZiaOpenVisualViewChatEntry(content=$content, viewData=$viewData)"
    }
}
