package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * One item of a screen's top bar: an icon button (ActionIcon, also named ActionIcon), an image button or a text
 * button (SelectedTabItem), as SelectionComponents draws them. The members are those ActionIcon overrides: the bar
 * draws the item in [color] (the theme's text colour when null), dimmed and not clickable while [isDisabled], shows a
 * spinner instead of the icon while [isLoading], and calls [onClick] with the item's position in the root on a tap.
 */
abstract class FolderEntry2 {
    abstract val color: Color?
    abstract val onClick: (Offset) -> Unit
    abstract val isDisabled: Boolean
    abstract val isLoading: Boolean
}
