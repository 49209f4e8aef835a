package unnamed

/** The notification inbox has loaded notifications of the selected filter: the screen shows the list. */
data object LoadedNotificationsState : NotificationsLoadState
