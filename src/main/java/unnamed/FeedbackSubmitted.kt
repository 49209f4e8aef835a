package unnamed

/** The feedback on an answer was sent. */
data object FeedbackSubmitted : ZDAskZiaAlertEvent()
