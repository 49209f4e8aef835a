/*
 * Chat entry holding text content and a ReportDraft, equal to another entry exactly when both
 * fields are equal.
 */
package unnamed

class AskZiaExportVisualViewChatEntry(
    override val content: String,
    val viewData: ReportDraft
) : ChitChatBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskZiaExportVisualViewChatEntry) return false

        if (content != other.content) return false
        if (viewData != other.viewData) return false

        return true
    }

    /**
     * Folds content's hash times 31 with viewData's hash, matching the two fields that equals
     * checks.
     */
    override fun hashCode(): Int {
        return content.hashCode() * 31 + viewData.hashCode()
    }

    override fun toString(): String {
        return "ZDAskZiaExportVisualViewChatEntry(" +
            "content=$content, " +
            "viewData=$viewData" +
        ")"
    }
}
