/*
 * Builds Compose modifiers for fading edges, shadows, side borders and click or press handling.
 * The two fade functions animate an alpha toward 1 or 0 from the visibility of the state they are
 * given. Each then remembers a draw layer built from that animated state, the theme background and
 * pixel widths, and attaches it with withDrawLayer. The press modifiers remember two Long refs
 * that a pointer-input tracker writes and that the click callbacks later read back as the two
 * positions passed to the caller.
 */
package unnamed

import android.content.res.Resources

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Composable fade animations, pointer input handlers, shadow layers,
 * side borders and click handling.
 */
object FadeModifiers {

    val defaults = FadeModifierDefaults()

    /**
     * Both shadow colors come from the theme's button background, and the elevation and corner
     * radius are fixed at 24 dp.
     */
    @Composable
    fun defaultBorderModifier(): Modifier {
        val colors = ThemeLocal.current
        val borderColor = colors.buttonBackgroundColor
        val backgroundColor = colors.buttonBackgroundColor
        return Modifier.shadow(
            elevation = 24.dp,
            shape = RoundedCornerShape(24.dp),
            ambientColor = backgroundColor,
            spotColor = borderColor
        )
    }

    @Composable
    fun fadeAnimatedAlpha(
        modifier: Modifier,
        fadeConfig: ComposeStateHolder,
        variant: Int
    ): Modifier {
        // Widths use the system display density rather than the composition's, so at density 3
        // this is 9 px.
        val edgeWidth = Resources.getSystem().displayMetrics.density * 3f
        val visibility = fadeConfig.visibility
        val targetAlpha = if (visibility.isVisible()) 1f else 0f
        // Showing takes 150 ms and hiding takes 500 ms, so the fade in is quicker than the fade
        // out.
        val duration = if (visibility.isVisible()) 150 else 500
        val backgroundColor = com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors.current.backgroundColor
        val fadeWidth = 3f * Resources.getSystem().displayMetrics.density
        val alpha = animateFloatAsState(targetAlpha, tween(duration), label = "alpha")
        // The layer is rebuilt only when a key changes; alpha is the same State object on every
        // recomposition, so the layer reads the animated value without being recreated.
        val drawBlock = remember(fadeConfig, edgeWidth, variant, fadeWidth, alpha, backgroundColor) {
            FadeLayer(fadeConfig, edgeWidth, variant, fadeWidth, backgroundColor, alpha)
        }
        return modifier.withDrawLayer(drawBlock)
    }

    @Composable
    fun fadeWithSize(
        modifier: Modifier,
        fadeConfig: ListFadeState,
        sizeVisibility: ComposeStateHolder? = null
    ): Modifier {
        val visibility = fadeConfig.visibility
        val edgeWidth = Resources.getSystem().displayMetrics.density * 3f
        val targetAlpha = if (visibility.isVisible()) 1f else 0f
        val duration = if (visibility.isVisible()) 150 else 500
        val backgroundColor = com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors.current.backgroundColor
        // Screen width in pixels: 360 dp at density 3 gives 1080 px.
        val screenWidth = LocalConfiguration.current.screenWidthDp * Resources.getSystem().displayMetrics.density
        val alpha = animateFloatAsState(targetAlpha, tween(duration), label = "alpha")
        // sizeVisibility may be null and is passed to the layer as it is.
        val drawBlock = remember(sizeVisibility, screenWidth, edgeWidth, fadeConfig, alpha, backgroundColor) {
            FadeSizeLayer(sizeVisibility, screenWidth, edgeWidth, fadeConfig, backgroundColor, alpha)
        }
        return modifier.withDrawLayer(drawBlock)
    }

    /**
     * This function is not composable, so a new interaction source is created on every call; a
     * null indication means no visual press feedback.
     */
    fun Modifier.clickableToggle(
        enabled: Boolean = true,
        onClick: () -> Unit = {},
    ): Modifier {
        val interactionSource = MutableInteractionSource()
        return clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            role = null,
            onClick = onClick
        )
    }

    @Composable
    fun Modifier.longPressDrag(
        interactionSource: MutableInteractionSource = MutableInteractionSource(),
        enabled: Boolean = true,
        onTap: Function2<*, *, *>
    ): Modifier {
        // Both refs survive recomposition; PressTracker fills them from pointer events, and the
        // click reads them back as packed Offsets.
        val pressPosition = remember { Ref.LongRef() }
        val lastPressPosition = remember { Ref.LongRef() }
        val density = androidx.compose.ui.platform.LocalDensity.current

        val tracked = withPointerInput(this, density, PressTracker(lastPressPosition, pressPosition))
        // onTap is cast without a check and must accept two Offsets: the last press position
        // first, then the press position.
        return tracked.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            role = null,
            onClick = { (onTap as (Offset, Offset) -> Unit)(Offset(lastPressPosition.element), Offset(pressPosition.element)) }
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Modifier.dragWithLongPress(
        enabled: Boolean = true,
        onClick: Function2<*, *, *>,
        onLongPress: Function2<*, *, *>
    ): Modifier {
        // Here the interaction source is remembered, so it survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }

        val pressPosition = remember { Ref.LongRef() }
        val lastPressPosition = remember { Ref.LongRef() }
        val density = androidx.compose.ui.platform.LocalDensity.current

        // The tap and the long press both receive the same two recorded positions, in the same
        // order.
        return withPointerInput(this, density, DragTracker(lastPressPosition, pressPosition)).combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            role = null,
            onLongClick = { (onLongPress as (Offset, Offset) -> Unit)(Offset(lastPressPosition.element), Offset(pressPosition.element)) },
            onClick = { (onClick as (Offset, Offset) -> Unit)(Offset(lastPressPosition.element), Offset(pressPosition.element)) }
        )
    }

    /**
     * The pointer input is keyed on density, so the block restarts when density changes; block is
     * cast to a suspend PointerInputScope receiver and must have that shape.
     */
    fun withPointerInput(
        modifier: Modifier,
        density: ScreenDensity,
        block: Function2<*, *, *>
    ): Modifier = modifier.pointerInput(density, block as suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit)

    // The layer is added on top of the receiver chain
    fun withShadow(modifier: Modifier, shadowColor: Color, shadowRadius: Float): Modifier =
        modifier.withShadowLayer(ShadowLayer(shadowRadius, shadowColor))

    @Composable
    fun Modifier.withDefaultShadow(): Modifier {
        val isDark = ThemeLocal.current.isDark
        // Dark themes pick one fixed color and light themes another; the radius is 16 in both
        // cases.
        return withShadow(this, Color(if (isDark) 1543503872 else 520093696), 16f)
    }

    fun withOptionalPadding(
        modifier: Modifier,
        start: SideBorder?,
        end: SideBorder?,
        mask: Int,
    ): Modifier {
        // Mask bit 1 drops start and bit 8 drops end, so mask 9 drops both and returns modifier
        // unchanged, while mask 8 keeps only start.
        val start = if ((mask and 1) == 0) start else null
        val end = if ((mask and 8) == 0) end else null
        if (start == null && end == null) return modifier
        // The two middle sides are always null, so only start and end are drawn.
        return modifier.withShadowLayer(SideBorderDrawer(start, null, null, end))
    }

    /**
     * block is wrapped in SizeBlock with a constant 1 and applied through applyPointerInput.
     */
    fun onSizeChanged(modifier: Modifier, block: Function2<*, *, *>): Modifier =
        modifier.applyPointerInput(SizeBlock(1, block))
}
