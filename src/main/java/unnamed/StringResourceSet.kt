package unnamed

/**
 * The labels of the insights diagnostic summary (diagnosticStringResources builds one): each a string resource of the
 * insights module, resolved where it is shown.
 */
data class StringResourceSet(
    val targetVariable: NotificationText,
    val model: NotificationText,
    val analysisPeriod: NotificationText,
    val method: NotificationText,
    val estimation: NotificationText,
    val from: NotificationText,
    val positiveImpact: NotificationText,
    val negativeImpact: NotificationText,
)
