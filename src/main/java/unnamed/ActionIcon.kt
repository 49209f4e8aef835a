package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * tag has no default and must be given; buttonSize defaults to 32 by 32 dp.
 */
data class ActionIcon(
    val icon: Int,
    val description: String = "",
    val buttonSize: DpSize = DpSize(32.dp, 32.dp),
    override val color: Color? = null,
    val isPopOverIcon: Boolean = false,
    val tag: String,
    override val onClick: (Offset) -> Unit = {},
    override val isDisabled: Boolean = false,
    override val isLoading: Boolean = false
) : FolderEntry2() {
    /**
     * buttonSize prints as DpSize prints itself.
     */
    override fun toString(): String =
        "Icon(icon=$icon, description=$description, buttonSize=$buttonSize, color=$color, " +
            "isPopOverIcon=$isPopOverIcon, tag=$tag, onClick=$onClick, isDisabled=$isDisabled, isLoading=$isLoading)"
}
