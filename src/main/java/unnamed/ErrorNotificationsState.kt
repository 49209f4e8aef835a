package unnamed

/** Loading the notification inbox failed with [error]: the screen shows the error view with a retry. */
data class ErrorNotificationsState(val error: ErrorType2) : NotificationsLoadState
