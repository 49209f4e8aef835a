package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * The top bar's image button, the third kind of [FolderEntry2] (SelectionComponents draws [iconRes] as an image described
 * "This is " + [name], tagged [tag]); the bar members are FolderEntry2's, with ActionIcon's defaults.
 */
data class ImageTabItem(
    val iconRes: Int,
    val name: String = "",
    val tag: String,
    override val color: Color? = null,
    override val onClick: (Offset) -> Unit = {},
    override val isDisabled: Boolean = false,
    override val isLoading: Boolean = false
) : FolderEntry2()
