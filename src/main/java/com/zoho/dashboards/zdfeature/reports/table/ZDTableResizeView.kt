/*
 * Draws an overlay over a table column: a bordered box that the user can drag to change its width.
 * A ConstraintLayout places the box at xOffset with the current width, and adds optional edge
 * handles and a ResizeButton beside it. Every drag from these controls goes through
 * handleDeltaChange, which updates only the local width and xOffset state. onWidthChange gets the
 * final width only when a drag stops. AnimatedVisibility shows or hides the whole overlay
 * according to enabled.
 */
package com.zoho.dashboards.zdfeature.reports.table

import com.zoho.dashboards.zdfeature.reports.theme.LocalAppNightMode
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.utils.pixelsToDp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import timber.log.Timber
import com.zoho.dashboards.zdfeature.reports.R

/**
 * Shows a 24x32 dp draggable icon. Horizontal drag deltas go to onDeltaChange and releasing the
 * drag calls onDragEnd. For a left resize, the drag direction is reversed so that moving left
 * gives a positive delta, and the icon is rotated 180 degrees.
 */
@Composable
private fun ResizeButton(
    modifier: Modifier,
    isResizeLeft: Boolean,
    onDeltaChange: (Float) -> Unit,
    onDragEnd: () -> Unit
) {

    // Picks the dark or light icon drawable depending on LocalAppNightMode.
    val nightModePainter = if (LocalAppNightMode.current) {
        R.drawable.zd_table_column_resize_dark
    } else {
        R.drawable.zd_table_column_resize_light
    }
    val rotateTo = if (isResizeLeft) 180f else 0f
    // The size is applied before draggable, so the touch area is the same 24x32 dp box as the
    // icon.
    val modifier = modifier
        .size(DpSize(24.dp, 32.dp))
        .draggable(
            state = rememberDraggableState(onDeltaChange),
            orientation = Orientation.Horizontal,
            onDragStopped = { onDragEnd() },
            reverseDirection = isResizeLeft
        )

    Box(
        modifier= modifier,
        contentAlignment = Alignment.Center
    ){
        Image(
            painter= painterResource(id = nightModePainter),
            contentDescription = "Resize Width",
            modifier = Modifier
                .fillMaxSize()
                .rotate(rotateTo)
        )
    }

}

/**
 * contentHeight, initialXOffset, initialWidth and minWidth are all used as dp values. A null mode
 * is treated like ResizeBoth: both handles are shown and the button sits on the right.
 */
@Composable
fun ZDTableResizeView(
    contentHeight:Int,
    enabled:Boolean,
    initialXOffset: Float,
    initialWidth: Float,
    minWidth: Float = 30f,
    mode: ResizeMode? = ResizeMode.ResizeBoth,
    onWidthChange: (Float) -> Unit
) {
    // isResizeLeft is true only for ResizeLeft. ResizeLeft hides the right handle, ResizeRight
    // hides the left one, and every other mode shows both.
    val isResizeLeft = mode == ResizeMode.ResizeLeft
    val showRightBar = mode != ResizeMode.ResizeLeft
    val showLeftBar = mode != ResizeMode.ResizeRight

    val tableResizeViewColor = LocalThemeColors.current.tableResizeViewColor

    AnimatedVisibility(visible = enabled) {
        // The remember calls are keyed on the initial values, so a new width or offset from the
        // caller replaces any local drag state.
        var width by remember(initialWidth) { mutableFloatStateOf(initialWidth) }
        var xOffset by remember(initialXOffset) { mutableFloatStateOf(initialXOffset) }

        val density = LocalDensity.current

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically)
                .background(Color.Transparent)
        ) {
            val (resizeBox, leftHandle, rightHandle, resizeButton) = createRefs()

            // Grows or shrinks the width by the dragged pixels, never below minWidth;
            // a drag on the left side also moves the box so its right edge stays put.
            val handleDeltaChange: (Float, Boolean) -> Unit = { delta, isLeftHandle ->
                var changedWidth = width + density.pixelsToDp(delta)
                if (changedWidth < minWidth) {
                    // Example: width 40, minWidth 30 and a drag that shrinks by 15 dp gives 25,
                    // which is clamped to 30.
                    changedWidth = minWidth
                }
                if (isLeftHandle) {
                    // The clamp runs first, so the offset moves only by the change that was
                    // actually applied. Example: xOffset 50 and width 100, then a left drag that
                    // adds 10 dp gives width 110 and xOffset 40. The right edge stays at 150.
                    xOffset -= (changedWidth - width)
                }
                Timber.tag("ZDTableResizeView").d("dragged delta = $delta density = $density finalDelta = $delta, isResizeLeft = $isResizeLeft changedWidth $changedWidth")
                width = changedWidth
            }
            // The button updates the side chosen by the mode, while each edge handle always
            // updates its own side.
            val onDeltaChange: (Float) -> Unit = { delta -> handleDeltaChange(delta, isResizeLeft) }
            val onDeltaChangeLeft: (Float) -> Unit = { delta -> handleDeltaChange(delta, true) }
            val onDeltaChangeRight: (Float) -> Unit = { delta -> handleDeltaChange(delta, false) }

            Box(
                modifier = Modifier
                    .constrainAs(resizeBox) {
                        start.linkTo(parent.start, xOffset.dp)
                        top.linkTo(parent.top)
                        height = Dimension.value(contentHeight.dp)
                        // The same width is set both as the constraint dimension and as the width
                        // modifier.
                        this.width = Dimension.value(width.dp)
                    }
                    .width(width.dp)
                    .background(Color.Transparent)
                    .border(2.dp, tableResizeViewColor)
            )

            // Edge handles are drawn only when contentHeight is above 70. For shorter content,
            // only the ResizeButton can resize the box.
            if(contentHeight > 70){
                if (showLeftBar) {
                    // When this handle is released, it reports the width and then resets xOffset
                    // to initialXOffset. The box returns to the caller's offset until the caller
                    // passes in a new one.
                    Box(
                        modifier = Modifier
                            .constrainAs(leftHandle) {
                                // The handle is 13 dp wide, so shifting it left by 6.5 dp centers
                                // it on the box's left edge.
                                start.linkTo(parent.start, (xOffset - 6.5f).dp)
                                top.linkTo(parent.top, 60.dp)
                                height = Dimension.value(30.dp)
                                this.width = Dimension.value(13.dp)
                            }
                            .draggable(
                                state = rememberDraggableState(onDeltaChangeLeft),
                                orientation = Orientation.Horizontal,
                                onDragStopped = {
                                    onWidthChange(width)
                                    xOffset = initialXOffset
                                },
                                reverseDirection = true
                            )
                            .background(tableResizeViewColor, RoundedCornerShape(4.dp))
                    )
                }
                if (showRightBar) {
                    Box(
                        modifier = Modifier
                            .constrainAs(rightHandle) {
                                // Linking to resizeBox.end makes the right handle follow the edge
                                // as the width changes, again centered by half of its width.
                                start.linkTo(resizeBox.end, (-6.5f).dp)
                                top.linkTo(parent.top, 60.dp)
                                height = Dimension.value(30.dp)
                                this.width = Dimension.value(13.dp)
                            }
                            .draggable(
                                state = rememberDraggableState(onDeltaChangeRight),
                                orientation = Orientation.Horizontal,
                                onDragStopped = { onWidthChange(width) },
                                reverseDirection = false
                            )
                            .background(tableResizeViewColor, RoundedCornerShape(4.dp))
                    )
                }
            }

            // The button is aligned with the top of the box. Unlike the left handle, releasing it
            // reports the width without resetting xOffset.
            ResizeButton(
                modifier = Modifier
                    .constrainAs(resizeButton) {
                        top.linkTo(resizeBox.top)
                        // In left mode the button's end meets the box's start, so it sits just
                        // outside the left edge. Otherwise it sits just outside the right edge.
                        if (isResizeLeft) {
                            end.linkTo(resizeBox.start)
                        } else {
                            start.linkTo(resizeBox.end)
                        }
                    },
                isResizeLeft = isResizeLeft,
                onDeltaChange = onDeltaChange,
                onDragEnd = { onWidthChange(width) }
            )
        }
    }

}
