package unnamed

/**
 * The device state a feedback report carries, taken when it is sent (AppticsFeedbackModuleImpl.createFeedbackConfig):
 * the screen orientation, the connectivity status, the device state, the mobile network type, the network sub-type and
 * the count, in that order; FeedbackHelper puts them into the report as networkstatus, battery, edge, ram and
 * sessionstarttime.
 */
data class FeedbackConfig(
    val orientation: ScreenOrientation,
    val connectivity: Int,
    val deviceState: Any?,
    val networkType: String,
    val networkSubType: Any?,
    val count: Any?,
)
