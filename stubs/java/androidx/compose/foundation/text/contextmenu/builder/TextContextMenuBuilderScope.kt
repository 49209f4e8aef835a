// Stand-in for compose-foundation 1.9's text-context-menu builder scope (TextContextMenuBuilderScope, its separator() and
// the item() extension), which the served foundation 1.8.2 lacks: it collects what is added; no menu shows it.
package androidx.compose.foundation.text.contextmenu.builder

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

class TextContextMenuBuilderScope {
    private val components = mutableListOf<TextContextMenuComponent>()

    internal fun addComponent(component: TextContextMenuComponent) {
        components += component
    }

    /** Adds a separator between groups of items. */
    fun separator() = addComponent(TextContextMenuSeparator)
}

/** Adds an item with the given key, label, icon (a drawable resource id, 0 for none) and click action. */
fun TextContextMenuBuilderScope.item(
    key: Any,
    label: String,
    leadingIcon: Int = 0,
    onClick: TextContextMenuSession.() -> Unit,
) = addComponent(TextContextMenuItem(key, label, leadingIcon, onClick))
