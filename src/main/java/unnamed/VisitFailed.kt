package unnamed

/**
 * The error of a [NotificationFailure] whose notification could not be opened (visited); the inbox
 * shows the visit-failure message for it.
 */
data object VisitFailed
