@file:JvmName("ModifierExtensionsKt")

package com.zoho.dashboards.components

import android.content.res.Resources
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.ui.theme.axisScrollBarColor

/**
 * Borders are drawn behind the content inside the node's own bounds and take no layout space, so
 * content can cover them.
 */
public fun Modifier.border(
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null
): Modifier = this.then(
    Modifier.drawBehind { invokeBorder(start, top, end, bottom) }
)


/**
 * Draw border on the start side of the Composable
 */
private fun DrawScope.drawStartBorder(
    border: Border,
    shareTop: Boolean = true,
    shareBottom: Boolean = true
) {
    val pad = border.strokeWidth.toPx()
    // A zero-width stroke has no area to fill, so no path is built.
    if (pad == 0f) {
        return
    }
    // The side is a filled trapezoid. A corner shared with a bordered top or bottom is cut by pad
    // to a diagonal joint, else the edge runs to the corner. Example with 4px on 100x50: (0,0),
    // (4,4), (4,46), (0,50).
    val path = Path()
    path.moveTo(0f, 0f)
    path.lineTo(pad, if (shareTop) pad else 0f)
    val height = this.size.height
    path.lineTo(pad, if (shareBottom) height - pad else height)
    path.lineTo(0f, height)
    path.close()
    drawPath(path, border.color)
}

/**
 * Draw border on the end side of the Composable
 */
private fun DrawScope.drawEndBorder(
    border: Border,
    shareTop: Boolean = true,
    shareBottom: Boolean = true
) {
    val pad = border.strokeWidth.toPx()
    if (pad == 0f) {
        return
    }
    val path = Path()
    val width = this.size.width
    path.moveTo(width, 0f)
    path.lineTo(width - pad, if (shareTop) pad else 0f)
    val height = this.size.height
    path.lineTo(width - pad, if (shareBottom) height - pad else height)
    path.lineTo(width, height)
    path.close()
    drawPath(path, border.color)
}

/**
 * Draw border on the top side of the Composable
 */
private fun DrawScope.drawTopBorder(
    border: Border,
    shareStart: Boolean = true,
    shareEnd: Boolean = true
) {
    val pad = border.strokeWidth.toPx()
    if (pad == 0f) {
        return
    }
    val path = Path()
    path.moveTo(0f, 0f)
    path.lineTo(if (shareStart) pad else 0f, pad)
    val width = this.size.width
    path.lineTo(if (shareEnd) width - pad else width, pad)
    path.lineTo(width, 0f)
    path.close()
    drawPath(path, border.color)
}

/**
 * Draw border on the bottom side of the Composable
 */
private fun DrawScope.drawBottomBorder(
    border: Border,
    shareStart: Boolean,
    shareEnd: Boolean
) {
    val pad = border.strokeWidth.toPx()
    if (pad == 0f) {
        return
    }
    val path = Path()
    val width = this.size.width
    val height = this.size.height
    path.moveTo(0f, height)
    path.lineTo(if (shareStart) pad else 0f, height - pad)
    path.lineTo(if (shareEnd) width - pad else width, height - pad)
    path.lineTo(width, height)
    path.close()
    drawPath(path, border.color)
}

/**
 * Allows to specify a different border for different parts of the composable.
 * @param start Border to display on the start of the composable
 * @param top Border to display on the top of the composable
 * @param end Border to display on the end of the composable
 * @param bottom Border to display on the bottom of the composable
 */
private inline fun DrawScope.invokeBorder(
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null
) {
    // Each side is mitred only toward neighbours that are non-null, so joints form only where two
    // borders meet.
    start?.run { drawStartBorder(start, top != null, bottom != null) }
    top?.run { drawTopBorder(top, start != null, end != null) }
    end?.run { drawEndBorder(end, top != null, bottom != null) }
    bottom?.run { drawBottomBorder(bottom, start != null, end != null) }
}

public fun Modifier.borderAbove(
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null
): Modifier = this.then(
    Modifier.drawWithContent {
        drawContent()
        invokeBorderAbove(start, top, end, bottom)
    }
)

private inline fun ContentDrawScope.invokeBorderAbove(
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null
) {
    start?.run { drawStartBorder(start, top != null, bottom != null) }
    top?.run { drawTopBorder(top, start != null, end != null) }
    end?.run { drawEndBorder(end, top != null, bottom != null) }
    bottom?.run { drawBottomBorder(bottom, start != null, end != null) }
}

public fun Modifier.gesturesDisabled(disabled: Boolean = true): Modifier =
    if (disabled) {
        // The Unit key keeps one handler for the node's lifetime. The loop ends only when that
        // coroutine is cancelled.
        pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    // consume every pointer event on the Initial pass so they don't reach the
                    // child layout.
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }
    } else {
        // When not disabled, the modifier chain is returned unchanged.
        this
    }

public fun Modifier.horizontalScroll(): Modifier = this

/**
 * Draw a vertical scrollbar on the end side of the vertically scrollable Composable
 */
@Composable
public fun Modifier.simpleVerticalScrollbar(
    scrollbarPaneScrollState: ScrollState,
    paddingHorizontal: Int,
    inset: Dp = 3.dp
): Modifier {
    // fixed 3dp gap from the end edge, based on the system display density
    val thicknessPx = 3f * Resources.getSystem().displayMetrics.density

    // Each target takes the duration for the state it moves to: 150ms to fade in when scrolling
    // starts, 500ms to fade out after it stops.
    val thumbAlpha by animateFloatAsState(
        targetValue = if (scrollbarPaneScrollState.isScrollInProgress) 1f else 0f,
        animationSpec = tween(
            durationMillis = if (scrollbarPaneScrollState.isScrollInProgress) ScrollbarFadeInDuration else ScrollbarFadeOutDuration
        ),
        label = "alpha"
    )

    return drawWithContent {
        drawContent()
        // A zero paddingHorizontal would divide by zero in renderRatio, so nothing is drawn then.
        if (paddingHorizontal != 0) {
            // maxValue of zero means the content fits the viewport, so no thumb is drawn.
            if (scrollbarPaneScrollState.maxValue != 0) {
                // The thumb sits inset plus thicknessPx from the end edge; with inset 3dp at
                // density 2 that is 6 + 6 = 12px.
                val xOffset = this.drawContext.size.width - inset.toPx() - thicknessPx

                // scale from content coordinates to viewport coordinates
                val renderRatio = scrollbarPaneScrollState.viewportSize.toFloat() / paddingHorizontal

                // Example: viewport 400, paddingHorizontal 1600 gives ratio 0.25, so value 800
                // puts the thumb top at 200 and its height at 100.
                val position = scrollbarPaneScrollState.value * renderRatio
                val thumbSize = scrollbarPaneScrollState.viewportSize * renderRatio

                drawRect(
                    color = axisScrollBarColor,
                    topLeft = Offset(
                        x = xOffset,
                        y = position
                    ),
                    size = Size(
                        width = inset.toPx(),
                        height = thumbSize
                    ),
                    alpha = thumbAlpha
                )
            }
        }
    }
}

private const val ScrollbarFadeInDuration = 150
private const val ScrollbarFadeOutDuration = 500
