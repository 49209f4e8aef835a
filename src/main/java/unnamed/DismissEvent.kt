package unnamed

/** The notification preferences screen's alert was dismissed: the producer clears its result (back to null). */
object DismissEvent : NotificationPreferencesIntent
