package unnamed

/** The notification inbox is loading: the screen shows the loading list. */
data object LoadingNotificationsState : NotificationsLoadState
