package unnamed

/**
 * A dashboard card that shows one of the dashboard's reports: the [report] entry, loaded under [cardId] (its id), and
 * the web layout item that places it ([getIcon]) and names the card ([getLabel]: the layout's config id).
 */
class ReportValue(val report: ZDReportEntry, private val item: WebLayoutItem) : KeyedValue() {
    val cardId: String
        get() = report.id

    override fun getLabel(): String = item.configId

    override fun getIcon(): WebLayoutItem = item
}
