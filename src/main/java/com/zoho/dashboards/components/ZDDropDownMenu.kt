package com.zoho.dashboards.components

import android.graphics.BlurMaskFilter

import com.zoho.dashboards.common.toDp

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import android.graphics.Rect

/**
 * Dropdown menu helpers.
 */
const val InTransitionDuration = 120
/**
 * Zero elevation means the card draws no shadow of its own; the dropShadow modifier supplies it
 * instead.
 */
private val MenuElevation = 0.dp
private const val MenuVerticalMargin = 48f
const val OutTransitionDuration = 75

/**
 * Renders the animated contents of the menu.
 *
 * @param t Visibility state that drives the enter and exit animations.
 * @param q Transform origin applied to the menu's graphics layer.
 * @param modifier Modifier for the menu column.
 * @param ym State passed to the scrolling modifier of the column.
 * @param f Corner radius of the menu and its shadow.
 * @param content Menu contents.
 */
@Composable
fun DropdownMenuContent(
    t: MutableTransitionState<Boolean>,
    q: MutableState<TransformOrigin>,
    modifier: Modifier = Modifier,
    ym: ScrollState,
    f: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    val transition = rememberTransition(t, "DropDownMenu")

    // Scale animation
    // A hidden menu starts at 80% scale and grows to full size. Entering uses a longer tween than
    // exiting.
    val scale by transition.animateFloat(
        transitionSpec = {
            // false isTransitioningTo true is the hidden-to-visible segment, that is, entering.
            if (false isTransitioningTo true) {
                tween(InTransitionDuration, 0, LinearOutSlowInEasing)
            } else {
                tween(1, OutTransitionDuration - 1)
            }
        },
        label = "FloatAnimation",
    ) { visible -> if (visible) 1f else 0.8f }

    // Alpha animation
    // While entering, alpha is fully in after 30 ms while scale runs for InTransitionDuration. The
    // exit fade lasts OutTransitionDuration.
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(30)
            } else {
                tween(OutTransitionDuration)
            }
        },
        label = "FloatAnimation",
    ) { visible -> if (!visible) 0f else 1f }

    // Render the menu container with animated transforms and a drop shadow.
    // Values are read inside the layer block, so animation frames update the layer without
    // recomposing this function.
    Card(
        modifier = Modifier
            .dropShadow(
                color = Color.Black.copy(alpha = 0.12f),
                borderRadius = f,
                blurRadius = 12.dp,
                offsetY = 4.dp,
            )
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                transformOrigin = q.value
            },
        shape = RoundedCornerShape(f),
        elevation = CardDefaults.cardElevation(defaultElevation = MenuElevation),
    ) {
        menuColumn(modifier, ym, content)
    }
}

/**
 * Lays out the menu items in a scrollable column as wide as its widest item.
 */
@Composable
private fun menuColumn(
    modifier: Modifier,
    ym: ScrollState,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Max intrinsic width makes the column as wide as its widest item. Scrolling is bound to ym.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .verticalScroll(ym),
        content = content,
    )
}

/**
 * Displays a dropdown menu in a popup positioned relative to its anchor.
 *
 * @param expanded Controls visibility of the menu.
 * @param onDismiss Invoked when the popup requests dismissal.
 * @param modifier Modifier for the menu column.
 * @param scrollState State passed to the scrolling modifier of the column.
 * @param offset Offset applied to the menu position.
 * @param properties Settings of the popup window.
 * @param contentSize Size of the anchor content, passed to the popup position provider.
 * @param cornerRadius Corner radius of the menu and its shadow.
 * @param drawPopupRightToLeft Passed to the popup position provider.
 * @param fromCommentView Uses the comment menu position provider when true.
 * @param isAlignYCenter Passed to the context menu position provider.
 * @param isAlignXCenter Passed to the context menu position provider.
 * @param content Menu contents.
 */
@Composable
fun ZDDropDownMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    contentSize: IntSize,
    cornerRadius: Dp = 28.dp,
    // drawPopupRightToLeft defaults to true, unlike the other flags, which default to false.
    drawPopupRightToLeft: Boolean = true,
    fromCommentView: Boolean = false,
    isAlignYCenter: Boolean = false,
    isAlignXCenter: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered once, starting hidden, so a first composition with expanded = true still plays
    // the enter animation.
    val t = remember { MutableTransitionState(false) }
    t.targetState = expanded

    // Nothing is composed only when the menu is both hidden and targeted hidden. During an exit
    // animation the current state is still visible, so the popup stays until the animation ends.
    if (t.currentState || t.targetState) {
        // Transform origin applied by the menu's graphics layer.
        val q = remember { mutableStateOf(TransformOrigin.Center) }

        // Convert the offset to pixels for the popup position provider. The offset is in dp and is
        // rounded to whole pixels.
        val density = LocalDensity.current
        val x = with(density) { offset.x.roundToPx() }
        val y = with(density) { offset.y.roundToPx() }
        // Unspecified (NaN) until the position provider reports a height. Only the non-comment
        // provider gets the callback, so for comment menus it stays unspecified.
        val maxHeight = remember { mutableStateOf(Dp.Unspecified) }

        val positionProvider: PopupPositionProvider
        if (fromCommentView) {
            positionProvider = CommentContextMenuPopupPositionProvider(
                IntOffset(x, y),
                contentSize,
                drawPopupRightToLeft
            )
        } else {
            // Remembered once so the provider always receives the same callback. It converts the
            // reported pixel height to dp and stores it in maxHeight.
            val onHeight = remember {
                { px: Int ->
                    maxHeight.value = Dp(px.toDp())
                }
            }
            positionProvider = ContextMenuPopupPositionProvider(
                IntOffset(x, y),
                contentSize,
                drawPopupRightToLeft,
                isAlignYCenter,
                isAlignXCenter,
                onHeight
            )
        }
        // Keyed on the current height limit, so each newly reported height gives the popup content
        // a different group key.
        key(maxHeight.value) {
            // Delegate positioning to a custom popup positioner.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = onDismiss,
                properties = properties,
            ) {
                DropdownMenuContent(
                    t,
                    q,
                    modifier.heightIn(max = maxHeight.value),
                    scrollState,
                    cornerRadius,
                    content,
                )
            }
        }
    }
}

/**
 * Calculates the transform origin for scaling animations.
 */
fun calculateTransformOrigin(parentBounds: Rect, menuBounds: Rect): TransformOrigin {
    // The pivot marks where the menu overlaps its anchor, as a fraction of the menu's width. A
    // menu lying wholly to the right of the parent grows from its left edge (0) and one wholly to
    // the left grows from its right edge (1). For parent 100..200 and menu 150..350, the midpoint
    // of the overlap is (200 + 150) / 2 = 175, giving (175 - 150) / 200 = 0.125.
    val pivotX =
        when {
            menuBounds.left >= parentBounds.right -> 0f
            menuBounds.right <= parentBounds.left -> 1f
            // A zero-width menu would divide by zero below, so it takes the left edge.
            menuBounds.width() == 0 -> 0f
            else -> {
                // The midpoint is integer-divided, so an odd overlap sum truncates by half a pixel
                // before the fraction is taken.
                val pivotPoint =
                    (minOf(parentBounds.right, menuBounds.right) + maxOf(
                        parentBounds.left,
                        menuBounds.left
                    )) / 2
                (pivotPoint - menuBounds.left).toFloat() / menuBounds.width()
            }
        }
    // Same rule vertically: a menu below the parent grows from its top, one above grows from its
    // bottom, and a zero height falls back to the top.
    val pivotY =
        when {
            menuBounds.top >= parentBounds.bottom -> 0f
            menuBounds.bottom <= parentBounds.top -> 1f
            menuBounds.height() == 0 -> 0f
            else -> {
                val pivotPoint =
                    (minOf(parentBounds.bottom, menuBounds.bottom) +
                            maxOf(parentBounds.top, menuBounds.top)) / 2
                (pivotPoint - menuBounds.top).toFloat() / menuBounds.height()
            }
        }
    return TransformOrigin(pivotX, pivotY)
}

fun Modifier.dropShadow(
    color: Color = Color.Black.copy(alpha = 0.15f),
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 8.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 4.dp,
    spread: Dp = 0.dp
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        // A new paint is created on every draw.
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        val spreadPx = spread.toPx()
        val blurPx = blurRadius.toPx()
        // A zero blur radius means no blur, so the mask filter is set only for a positive radius.
        if (blurPx > 0f) {
            frameworkPaint.maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }
        frameworkPaint.color = color.toArgb()
        // The spread grows the rectangle on every side. For a 100 x 40 size, spread 2 px and
        // offsetY 4 px: left = -2, top = 2, right = 102, bottom = 46.
        val left = offsetX.toPx() - spreadPx
        val top = offsetY.toPx() - spreadPx
        val right = offsetX.toPx() + size.width + spreadPx
        val bottom = offsetY.toPx() + size.height + spreadPx
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            borderRadius.toPx(), borderRadius.toPx(), paint
        )
    }
}
