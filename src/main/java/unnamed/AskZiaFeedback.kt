/*
 * Feedback on an answer, made of an action with an optional reason and comments.
 */
package unnamed

data class AskZiaFeedback(
    val action: FeedbackResponse,
    val reason: String?,
    val comments: String?
) {
    // The fixed accessPoint and feature values enter the hash as constant terms.
    override fun hashCode(): Int {
        var result = ((action.hashCode() + 894710387) * 31 - 1408426503) * 31
        result = (result + (reason?.hashCode() ?: 0)) * 31
        return result + (comments?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val accessPoint = "ziaMobileApp"
        val feature = "askzia"
        // accessPoint and feature appear in the text with fixed values, although they are not
        // properties.
        return "ZDAskZiaFeedback(accessPoint=$accessPoint, action=$action, feature=$feature, reason=$reason, comments=$comments)"
    }
}
