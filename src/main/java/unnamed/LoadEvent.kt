package unnamed

/** The notification preferences screen's first load: the producer fetches the preferences (as a refresh does). */
object LoadEvent : NotificationPreferencesIntent
