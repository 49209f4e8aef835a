package unnamed

/**
 * Feature settings of the notifications inbox: shared is whether the notification feature is
 * supported for the signed-in account.
 */
data class NotificationsConfig(val shared: Boolean)
