// Stand-in for the Apptics feedback SDK's submit callback (outside code that no registry serves), which
// FeedbackHelper.submitFeedback hands to FeedbackSender.send: it is told whether the feedback reached the server.
// Plain stand-in: only the member the sender calls.
package unnamed

fun interface FeedbackCallback {
    /** [sent] is true when the server took the feedback; false when it was not sent. */
    fun onFeedbackResult(sent: Boolean)
}
