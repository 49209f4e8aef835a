package unnamed

/**
 * A string of the app's resources, by its resource id (also known to callers as ResourceString).
 * The text is read from the resources where it is shown; id 0 marks a string that is absent.
 */
data class NotificationText(val resId: Int)
