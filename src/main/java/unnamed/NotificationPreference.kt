package unnamed

/**
 * A kind of notification the user can switch on or off in the notification preferences: shares, group
 * changes, comments, schedules, account actions and data syncs.
 */
sealed class NotificationPreference {
    object Share : NotificationPreference()

    object Group : NotificationPreference()

    object Commenting : NotificationPreference()

    object Schedule : NotificationPreference()

    object AccountActions : NotificationPreference()

    object DataSync : NotificationPreference()
}
