/*
 * Conversation action carrying a feedback response plus optional reason and comments.
 */
package unnamed

data class SubmitFeedback(val action: FeedbackResponse, val reason: String?, val comments: String?) :
    ConversationAction
