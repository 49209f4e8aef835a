package unnamed

/** The messages about saving the user's notification preferences (they take no arguments). */
sealed interface NotificationPrefKey : BaseMarker

object NotificationPrefUpdated : NotificationPrefKey

object NotificationPrefUpdateFailed : NotificationPrefKey
