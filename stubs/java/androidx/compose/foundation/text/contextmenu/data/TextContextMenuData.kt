// Stand-in for compose-foundation 1.9's text-context-menu data (components, separator, item, session and the
// process-text item key), which the served foundation 1.8.2 lacks.
package androidx.compose.foundation.text.contextmenu.data

/** One entry of a text context menu, identified by its key. */
abstract class TextContextMenuComponent(val key: Any)

/** The separator between groups of items. */
object TextContextMenuSeparator : TextContextMenuComponent(Any())

/** A clickable item: its label, its icon (a drawable resource id, 0 for none) and what a click does. */
class TextContextMenuItem(
    key: Any,
    val label: String,
    val leadingIcon: Int = 0,
    val onClick: TextContextMenuSession.() -> Unit,
) : TextContextMenuComponent(key)

/** The open menu, as its items' click actions see it. */
interface TextContextMenuSession {
    fun close()
}

/** The key of the process-text item at [id] (its place in the list of resolved activities). */
data class ProcessTextKey(val id: Int)
