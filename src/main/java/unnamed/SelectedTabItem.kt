package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * A text button of a screen's top bar (SelectionComponents draws it as a TextButton): [text] is the label's string
 * resource, drawn in [color] (the theme's text colour when null); taps report the button's position in the root to
 * [onClick] and are ignored while the button is loading or disabled.
 */
data class SelectedTabItem(
    val text: Int,
    override val color: Color? = null,
    val tag: String,
    override val onClick: (Offset) -> Unit = {},
    override val isDisabled: Boolean = false,
    override val isLoading: Boolean = false
) : FolderEntry2()
