package unnamed

/**
 * The Ask Zia reply that opens a view (ReportHandler's OPEN answer): its [text] and the view it opens
 * ([viewDetail]); ComposableItemRenderer shows it.
 */
class ReportOptions(val text: String, val viewDetail: ZiaViewItem) : BaseItem() {
    override fun title(): String = text
}
