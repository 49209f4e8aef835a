package unnamed

/** A user action on the notification preferences screen: a preference row picked, or a refresh after an error. */
sealed interface NotificationPreferencesEvent : NotificationPreferencesIntent

/** The user picked the row of [type] to switch it. */
data class NotificationPreferenceSelected(val type: NotificationPreference) : NotificationPreferencesEvent

/** The user asked to load the preferences again after a failure. */
object NotificationPreferencesRefresh : NotificationPreferencesEvent
