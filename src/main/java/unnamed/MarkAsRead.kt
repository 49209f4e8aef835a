package unnamed

/** Mark the inbox's notifications as read; a failure is reported as NotificationFailure(MarkAsRead). */
data object MarkAsRead : ProcessAction
