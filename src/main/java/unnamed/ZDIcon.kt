/*
 * Draws one of the design kit's icons by mapping an IconSpec first to a drawable resource, then to
 * a rotation in degrees, and passing both to a material Icon. The rotated variants of an icon
 * share one drawable and differ only in the rotation applied through a graphics layer. The close
 * icons instead pick a separate drawable for each size. The caller's modifier is sized to the icon
 * size and tagged "zd_icon".
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.zoho.zadashboards.R

@Composable
fun ZDIcon(
    modifier: Modifier = Modifier,
    icon: IconSpec,
    contentDescription: String? = null,
    size: IconSize,
    tint: Color = LocalContentColor.current,
) {
    // The when is exhaustive, so adding an IconSpec means adding a branch here. If the new spec is
    // a rotated variant, it also needs a case in the rotation table below.
    val iconResource = when (icon) {
        ChevronIcon,
        ChevronIconRotated180,
        ChevronIconRotated90,
        ChevronIconRotatedMinus90 -> R.drawable.zd_chevron

        ArrowFilledIconRotated180,
        ArrowFilledIcon,
        ArrowFilledIconRotated90,
        ArrowFilledIconRotatedMinus90 -> R.drawable.zd_arrow_filled

        ArrowLineBoldIconRotated180,
        ArrowLineBoldIcon,
        ArrowLineBoldIconRotated90,
        ArrowLineBoldIconRotatedMinus90 -> R.drawable.zd_arrow_line_bold

        HomeSortActionIcon,
        HomeSortActionIconRotated180 -> R.drawable.zd_home_sort_action

        AscendingSortIcon -> R.drawable.zd_ascending_sort
        DescendingSortIcon -> R.drawable.zd_descending_sort

        ArrowLineLightIconRotated180,
        ArrowLineLightIcon,
        ArrowLineLightIconRotated90,
        ArrowLineLightIconRotatedMinus90 -> R.drawable.zd_arrow_line_light

        // Each size has its own close drawable rather than one scaled drawable, for example
        // IconSize.Small maps to zd_close_bold_size_1.
        CloseBoldIcon -> when (size) {
            IconSize.Small -> R.drawable.zd_close_bold_size_1
            IconSize.Medium -> R.drawable.zd_close_bold_size_2
            IconSize.Large -> R.drawable.zd_close_bold_size_3
        }

        CloseLightIcon -> when (size) {
            IconSize.Small -> R.drawable.zd_close_light_size_1
            IconSize.Medium -> R.drawable.zd_close_light_size_2
            IconSize.Large -> R.drawable.zd_close_light_size_3
        }

        DoneIcon -> R.drawable.zd_done
        SearchFieldIcon -> R.drawable.zd_search_field
        SubViewArrowIcon -> R.drawable.zd_sub_view_arrow
        ContextMenuArrowIcon -> R.drawable.zd_context_menu_arrow
        CopyIcon -> R.drawable.zd_copy
        InputClearIcon -> R.drawable.zd_input_clear
        HomeOrganizationIcon -> R.drawable.zd_home_organization
        HomeNotificationIcon -> R.drawable.zd_home_notification
        HomeSortIcon -> R.drawable.zd_home_sort
        SearchCloseIcon -> R.drawable.zd_search_close
        SearchClearIcon -> R.drawable.zd_search_clear
        is ResourceIcon -> icon.resId
        // NoIcon returns before any painter or Icon is composed, so it draws nothing and the
        // caller's modifier is never applied.
        NoIcon -> return
    }
    // Rotation is in degrees, clockwise for positive values. For example, ChevronIconRotated90
    // draws zd_chevron turned 90f, while ChevronIconRotatedMinus90 turns it -90f.
    val rotation = when (icon) {
        ChevronIconRotated180 -> -180f
        ChevronIconRotated90 -> 90f
        ChevronIconRotatedMinus90 -> -90f
        ArrowFilledIconRotated180 -> -180f
        ArrowFilledIconRotated90 -> 90f
        ArrowFilledIconRotatedMinus90 -> -90f
        ArrowLineBoldIconRotated180 -> -180f
        ArrowLineBoldIconRotated90 -> 90f
        ArrowLineBoldIconRotatedMinus90 -> -90f
        ArrowLineLightIconRotated180 -> -180f
        ArrowLineLightIconRotated90 -> 90f
        ArrowLineLightIconRotatedMinus90 -> -90f
        // The home sort action icon has only a 180-degree variant.
        HomeSortActionIconRotated180 -> -180f
        else -> 0f
    }
    val painter = painterResource(iconResource)
    val sizedModifier = modifier.size(size.iconSize()).testTag("zd_icon")
    // Unrotated icons get a plain Modifier, so no graphics layer is added for them.
    val rotationModifier = if (rotation == 0f) {
        Modifier
    } else {
        // The layer block is remembered per rotation, so recompositions pass the same lambda and
        // the modifier only changes when the rotation does.
        Modifier.graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(rotation) { { rotationZ = rotation } })
    }
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = sizedModifier.then(rotationModifier),
        tint = tint,
    )
}

/** The icon type under the name screens give it ([IconSpec]; ZDIcon.None, ZDIcon.Drawable(res)). */
typealias ZDIcon = IconSpec
