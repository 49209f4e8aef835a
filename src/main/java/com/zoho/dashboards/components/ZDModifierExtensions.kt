package com.zoho.dashboards.components

import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.common.toFloat
import com.zoho.dashboards.common.toInt
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.ui.theme.getBlurColor
import unnamed.ActionResult
import unnamed.Alignments
import unnamed.ClickableModifiers
import unnamed.ComposeUtils
import unnamed.Duration2
import unnamed.Modifier2
import unnamed.PackedSize
import unnamed.Shapes
import unnamed.SizeModifiers

/**
 * Shifts the window x right by the item's width when includeWidth is true, otherwise by 53dp.
 * Example: x 100 and width 200 give x 300.
 */
fun Modifier2.getCommentItemOffsetAndSize(includeWidth: Boolean, callBack: (offset: ActionResult, size: PackedSize) -> Unit): Modifier2 {
    return getOffsetAndSize { intOffset,intSize ->
        val shift = if(includeWidth) (intSize.packed shr 32).toInt().toFloat() else 53.dp.toFloat()
        // Offset x is stored as float bits in the high 32 bits, and y in the low 32 bits.
        val x = java.lang.Float.intBitsToFloat((intOffset.packed shr 32).toInt())
        val offset = intOffset.copy(x = x + shift)
        val height = (intSize.packed and 0xffffffffL).toInt()
        // The reported size keeps only the height, extended by 4dp
        val commentSize = PackedSize((4.dp.toInt() + height).toLong() and 0xffffffffL)
        callBack.invoke(offset, commentSize)
    }
}

fun Modifier2.getOffsetAndSize(callBack: (offset: ActionResult, size: PackedSize) -> Unit): Modifier2 {
    return ComposeUtils.onPositioned(this) {
        // localToWindow(0L) maps the node's own origin into window coordinates. The pair is
        // repacked with x high and y low.
        val left = java.lang.Float.intBitsToFloat((it.localToWindow(0L) shr 32).toInt())
        val top = java.lang.Float.intBitsToFloat((it.localToWindow(0L) and 0xffffffffL).toInt())
        val packedValue = (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
        val offset = ActionResult(packedValue)
        callBack.invoke(offset, PackedSize(it.size()))
    }
}

fun Modifier2.getDpOffset(dpOffset: (Duration2) -> Unit): Modifier2{
    return ComposeUtils.onPositioned(this){
        // Shifts left by 360 in dp. The packed result holds the right edge (left plus width, in
        // dp) and the top, not the left.
        val left = java.lang.Float.intBitsToFloat((it.localToWindow(0L) shr 32).toInt()).toDp() - 360.0f
        val right = (it.size() shr 32).toInt().toDp() + left
        val top = java.lang.Float.intBitsToFloat((it.localToWindow(0L) and 0xffffffffL).toInt()).toDp()
        val packedValue = (java.lang.Float.floatToRawIntBits(right).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
        dpOffset.invoke(Duration2(packedValue))
    }
}

/**
 * Converts a pixel offset to dp, keeping the x-high, y-low float packing.
 */
fun ActionResult.toDpOffset(): Duration2 {
    val offset = packed
    val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
    val y = java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt())
    val left = x.toDp()
    val top = y.toDp()
    return Duration2(java.lang.Float.floatToRawIntBits(left).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL))
}

// Off phones: full-size blurred backdrop that closes the view when tapped; taps on the centered content are swallowed
fun Modifier2.zdTabModifier(closeView:()->Unit):Modifier2{
    // On phones the modifier comes back unchanged.
    return if (AppProperties.deviceType != DeviceType.SmartPhones) {
        ClickableModifiers.clickable(
            SizeModifiers.resize(
                SizeModifiers.wrapContentSize(
                    ClickableModifiers.clickable(
                        ComposeUtils.background(this.then(SizeModifiers.fillMaxSizeElement), getBlurColor(), Shapes.rectangle)
                    ) {
                        closeView()
                    },
                    Alignments.center
                )
            )
        ) {}
    } else {
        this
    }
}
