package unnamed

/**
 * What the Ask Zia conversation handler ([ReportHandler]) takes from the screen that opens it: the texts of
 * its own replies (an unsupported action, opening, exporting or sharing a report, the FAQ answer's heading)
 * and the message it shows when a request gives no usable answer ([errorState], a new message each call).
 */
interface Presenter {
    val unsupportedActionText: NotificationText
    val openReportText: NotificationText
    val exportReportText: NotificationText
    val shareReportText: NotificationText
    val faqText: NotificationText

    fun errorState(): BaseItem
}
