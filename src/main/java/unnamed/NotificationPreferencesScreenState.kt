package unnamed

/** Which content the notification preferences screen shows: loading, the ready list, or the load error. */
sealed interface NotificationPreferencesScreenState

/** The preferences are being loaded. */
data object NotificationPreferencesLoading : NotificationPreferencesScreenState

/** The preferences are loaded and listed. */
data object NotificationPreferencesReady : NotificationPreferencesScreenState

/** Loading the preferences failed ([error] is what the request reported); the screen offers a refresh. */
data class NotificationPreferencesError(val error: Any? = null) : NotificationPreferencesScreenState
