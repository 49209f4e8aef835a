package unnamed

/** One row of the notification preferences list: the preference kind and whether it is switched on. */
data class NotificationPreferenceRow(
    val type: NotificationPreference,
    val isSelected: Boolean,
)
