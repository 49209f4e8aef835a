package unnamed

/**
 * The multi-select answer of an Ask Zia conversation (ResponseMapper.buildSelection; MapBackedRecord is the
 * single-select one): the answer's text as [content], its options as [getProperties] for the action [getRange],
 * the share recipients in [shareParams], and the share label as [getTitle] (empty for other actions).
 */
class MultiSelectRecord(
    override val content: String,
    private val options: MutableMap<Any?, Any?>,
    private val action: ReportAction,
    val shareParams: AskZiaShareUserDetailsParam?,
    private val shareText: String,
) : ChartModel() {
    override fun getTitle(): String = shareText

    override fun getProperties(): MutableMap<Any?, Any?> = options

    override fun getRange(): ReportAction = action
}
