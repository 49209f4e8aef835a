// Stand-in for the Apptics feedback SDK's feedback extras (outside code that no registry serves): what the feedback
// screen was opened for, read from its intent ("orientation", "previousScreenName", "type", "source", as
// FeedbackSubmitLambda2 builds them), which AppticsFeedbackViewModel hands on to FeedbackHelper.submitFeedback.
// Plain stand-in: only the members that caller reads.
package unnamed

data class FeedbackExtras(val orientation: String, val screenName: String, val type: String, val source: String)
