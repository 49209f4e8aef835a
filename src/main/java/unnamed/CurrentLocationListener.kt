package unnamed

/**
 * The listener a current-location request registers (play-services-location's internal one, which
 * NotificationApiClient notifies): [source] is the request's task source the location completes, [client] the
 * location client whose updates are then removed.
 */
class CurrentLocationListener(val source: Any?, val client: Any?)
