package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The size modifiers of Compose's foundation layout, in the static form the screens here call
 * them: every length is a dp value as a Float. The `mask` arguments follow the compiler's
 * default-argument masks: a set bit means that argument was left out and its default applies
 * (Dp.Unspecified for the bounds of heightIn/sizeIn).
 */
object SizeModifiers {

    /** `Modifier.fillMaxSize()`, shared by the screens that fill their parent. */
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    @JvmField
    val FILL_MAX_SIZE: Modifier = fillMaxSize

    @JvmField
    val fillMaxSizeElement: Modifier = fillMaxSize

    @JvmField
    val fillSize: Modifier = fillMaxSize

    @JvmField
    val fillMax: Modifier = fillMaxSize

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun fixedWidth(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun withSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun widthAndHeight(modifier: Modifier, width: Float, height: Float): Modifier =
        modifier.size(width.dp, height.dp)

    /** `Modifier.sizeIn(minWidth, minHeight, maxWidth, maxHeight)`; mask bits 1, 2, 4, 8 leave them out in that order. */
    @JvmStatic
    fun withSize(
        modifier: Modifier,
        minWidth: Float,
        minHeight: Float,
        maxWidth: Float,
        maxHeight: Float,
        mask: Int,
    ): Modifier = modifier.sizeIn(
        minWidth = if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
        minHeight = if (mask and 2 != 0) Dp.Unspecified else minHeight.dp,
        maxWidth = if (mask and 4 != 0) Dp.Unspecified else maxWidth.dp,
        maxHeight = if (mask and 8 != 0) Dp.Unspecified else maxHeight.dp,
    )

    @JvmStatic
    fun sizeIn(
        modifier: Modifier,
        minWidth: Float,
        minHeight: Float,
        maxWidth: Float,
        maxHeight: Float,
        mask: Int,
    ): Modifier = withSize(modifier, minWidth, minHeight, maxWidth, maxHeight, mask)

    /** `Modifier.heightIn(min, max)`; mask bit 1 leaves out min and bit 2 leaves out max. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        min = if (mask and 1 != 0) Dp.Unspecified else min.dp,
        max = if (mask and 2 != 0) Dp.Unspecified else max.dp,
    )

    @JvmStatic
    fun heightRange(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        heightIn(modifier, min, max, mask)

    @JvmStatic
    fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    @JvmStatic
    fun wrapContentHeight(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        wrapHeight(modifier, align, mask)

    /** `Modifier.wrapContentHeight(align)`; mask bit 1 leaves align at CenterVertically, bit 2 leaves unbounded false. */
    @JvmStatic
    fun wrapHeight(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align)

    @JvmStatic
    fun wrapContentSize(modifier: Modifier, align: Alignment): Modifier = modifier.wrapContentSize(align)
}
