/*
 * Data item carrying a search URL, summary text, an error string and display text. title() returns
 * displayText, and canCollapse() returns needToPerformSecondaryAction.
 */
package unnamed

data class ZDAskZiaHelpContentData(
    val searchUrl: String?,
    val searchSummaryData: AnnotatedTextSource?,
    val errorString: String,
    val needToPerformSecondaryAction: Boolean,
    val displayText: String
) : BaseItem() {
    override fun title(): String {
        return displayText
    }

    override fun canCollapse(): Boolean {
        return needToPerformSecondaryAction
    }
}
