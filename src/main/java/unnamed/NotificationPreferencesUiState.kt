package unnamed

/**
 * What the notification preferences screen shows: the preference rows, which screen (loading, ready, error)
 * and the preference whose change is in flight ([selectedPreference], null when none), whose row is disabled
 * until the server answers.
 */
data class NotificationPreferencesUiState(
    val items: List<NotificationPreferenceRow> = emptyList(),
    val screen: NotificationPreferencesScreenState = NotificationPreferencesLoading,
    val selectedPreference: NotificationPreference? = null,
)
