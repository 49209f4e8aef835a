package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An Ask Zia answer that offers views to act on: the single pick (StaticRouteEntry) or the multi
 * pick (ListItemState). [name] is its heading, [request] the action the answer asks for (open,
 * export, share ...), [headers] the offered views, [body] the hint shown under the list.
 */
abstract class ViewItem : BaseItem() {
    abstract val name: String?
    abstract val request: ReportAction?
    abstract val headers: Map<*, *>?
    abstract val body: NotificationText?

    override fun title(): String = name ?: ""

    val title: String get() = title()

    /** The action the answer asks for, under the names the screens read. */
    val mode: ReportAction? get() = request
    fun action(): ReportAction? = request

    /** The hint shown under the list (share mode only). */
    val footerHint: NotificationText? get() = body

    /** True once the answer's action is done; the screen then stops offering the save action. */
    val completedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The offered views, in the order the answer gives them (a value may hold one view or a list). */
    val results: List<ZiaViewItem>
        get() = headers?.values.orEmpty().flatMap { value ->
            when (value) {
                is ZiaViewItem -> listOf(value)
                is Iterable<*> -> value.filterIsInstance<ZiaViewItem>()
                else -> emptyList()
            }
        }

    /** The offered views by their view type. */
    val resultsByType: Map<ViewType2, List<ZiaViewItem>> get() = results.groupBy { it.findType() }
}
