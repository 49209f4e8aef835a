package unnamed

/** The notification inbox loaded no notifications for the selected filter: the screen shows the empty view. */
data object EmptyNotificationsState : NotificationsLoadState
