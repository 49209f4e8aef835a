package unnamed

/**
 * An event the Ask Zia screen shows as an alert or indication: a view saved or added to a
 * dashboard, a failed save, a revoked share, missing data or access, ...
 */
abstract class ZDAskZiaAlertEvent

/** Saving the view failed. */
data object SaveFailed : ZDAskZiaAlertEvent()

/** The view's share was revoked. */
data object ShareRevoked : ZDAskZiaAlertEvent()
