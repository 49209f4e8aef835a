// Stand-in for the Apptics feedback SDK's log entry (outside code that no registry serves), as FeedbackHelper.submitFeedback
// reads it: one collected line ([name]) and whether it is marked ([enabled]: a diagnostics section heading). Plain
// stand-in: only the members that caller uses.
package unnamed

data class LogItem(val name: String, val enabled: Boolean)
