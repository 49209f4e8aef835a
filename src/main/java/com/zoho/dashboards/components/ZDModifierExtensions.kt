package com.zoho.dashboards.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.common.toFloat
import com.zoho.dashboards.common.toInt
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.ui.theme.getBlurColor

/**
 * Shifts the window x right by the item's width when includeWidth is true, otherwise by 53dp.
 * Example: x 100 and width 200 give x 300.
 */
fun Modifier.getCommentItemOffsetAndSize(includeWidth: Boolean, callBack: (offset: Offset, size: IntSize) -> Unit): Modifier {
    return getOffsetAndSize { intOffset,intSize ->
        val shift = if(includeWidth) intSize.width.toFloat() else 53.dp.toFloat()
        val offset = intOffset.copy(x = intOffset.x + shift)
        val height = intSize.height
        // The reported size keeps only the height, extended by 4dp
        val commentSize = IntSize(0, 4.dp.toInt() + height)
        callBack.invoke(offset, commentSize)
    }
}

fun Modifier.getOffsetAndSize(callBack: (offset: Offset, size: IntSize) -> Unit): Modifier {
    return onGloballyPositioned {
        // localToWindow(Offset.Zero) maps the node's own origin into window coordinates.
        val offset = it.localToWindow(Offset.Zero)
        callBack.invoke(offset, it.size)
    }
}

fun Modifier.getDpOffset(dpOffset: (DpOffset) -> Unit): Modifier{
    return onGloballyPositioned{
        // Shifts left by 360 in dp. The result holds the right edge (left plus width, in
        // dp) and the top, not the left.
        val left = it.localToWindow(Offset.Zero).x.toDp() - 360.0f
        val right = it.size.width.toDp() + left
        val top = it.localToWindow(Offset.Zero).y.toDp()
        dpOffset.invoke(DpOffset(right.dp, top.dp))
    }
}

/**
 * Converts a pixel offset to dp.
 */
fun Offset.toDpOffset(): DpOffset {
    val left = x.toDp()
    val top = y.toDp()
    return DpOffset(left.dp, top.dp)
}

// Off phones: full-size blurred backdrop that closes the view when tapped; taps on the centered content are swallowed
fun Modifier.zdTabModifier(closeView:()->Unit):Modifier{
    // On phones the modifier comes back unchanged.
    return if (AppProperties.deviceType != DeviceType.SmartPhones) {
        this.fillMaxSize()
            .background(getBlurColor(), RectangleShape)
            .clickable {
                closeView()
            }
            .wrapContentSize(Alignment.Center)
            .clickable {}
    } else {
        this
    }
}
