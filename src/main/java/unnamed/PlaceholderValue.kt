package unnamed

/**
 * A dashboard card that holds no report: a title, text, image or embedded page of the web layout ([spec]), which the
 * card shows through ZDHtmlContent; the layout item places it ([getIcon]) and names it ([getLabel]).
 */
class PlaceholderValue(val spec: HtmlCardSpec, private val item: WebLayoutItem) : KeyedValue() {
    override fun getLabel(): String = item.configId

    override fun getIcon(): WebLayoutItem = item
}

/** What a content card shows: the item's [html] content, its [type], its [title], and [emptyText] when it has none. */
data class HtmlCardSpec(val html: String?, val type: ZDHtmlContentType, val title: String, val emptyText: String?)
