package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes, shape and palette colours the top app bar (topAppBar) uses by default. */
object ZDTopAppBarDefaults {
    /** The navigation button, and the spacer that stands for it when a centred title needs balance. */
    val iconButtonSize: Dp = 40.dp

    /** The clip of the navigation button and of the trailing actions row. */
    val shape: Shape = CircleShape

    /** The gap between a workspace title and its picker chevron. */
    val chevronSpacing: Dp = 4.dp

    /**
     * The bar's colours ([ZDTopAppBarColors] keeps each as the packed value of a Compose [Color]):
     * its container, its title, its icons and the container of its icon group.
     */
    @Composable
    fun colors(
        containerColor: Color = LocalZDColors.current.topBar,
        titleColor: Color = LocalZDColors.current.textPrimary,
        iconColor: Color = LocalZDColors.current.iconPrimary,
        iconGroupContainerColor: Color = LocalZDColors.current.actionsContainerColor,
    ): ZDTopAppBarColors = ZDTopAppBarColors(
        containerColor.value.toLong(),
        titleColor.value.toLong(),
        iconColor.value.toLong(),
        iconGroupContainerColor.value.toLong(),
    )
}
