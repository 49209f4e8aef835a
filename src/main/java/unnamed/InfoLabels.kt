package unnamed

/**
 * The titles of the chart information panel's roles (ComposeUtils.ChartInfoPanel), each a string of the app's
 * resources (read through the application context where the panel lists them).
 */
class InfoLabels(
    val xAxisLabel: NotificationText,
    val yAxisLabel: NotificationText,
    val colorLabel: NotificationText,
    val sizeLabel: NotificationText,
    val textLabel: NotificationText,
    val tooltipLabel: NotificationText,
    val rowLabel: NotificationText,
    val columnLabel: NotificationText,
    val dataLabel: NotificationText,
    val filterLabel: NotificationText,
    val sortLabel: NotificationText,
)
