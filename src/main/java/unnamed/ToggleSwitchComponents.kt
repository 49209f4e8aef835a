/*
 * Draws a two-state switch in Compose. It has a bordered, filled track and a thumb box at the
 * track's start; the thumb is handed to SwitchThumbElement with the checked state and a spring
 * spec. ToggleSwitch decides whether the root takes clicks, sizes the root, and passes one
 * remembered interaction source to ToggleSwitchTrack. ToggleSwitchTrack picks each color by
 * enabled and then by checked, then draws the track, the thumb and any thumb content. One source
 * drives both the toggle gesture and the thumb ripple, so a press anywhere on the root shows on
 * the thumb.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

val innerPadding = ToggleSwitchTokens.innerPadding
val outerSize = ToggleSwitchTokens.outerSize
val thumbInset = ToggleSwitchTokens.thumbInset
val thumbSize = ToggleSwitchTokens.thumbSize
val thumbTravel = (thumbSize - innerPadding) / 2f
val switchSpec = SwitchSpec(0)

/**
 * Renders a circle thumb on a rounded-rectangle track.
 *
 * The optional [content] slot is rendered centered inside the thumb.
 *
 * @param checked Whether the switch is on or off.
 * @param onCheckedChange Callback invoked with the new checked state, or null for display-only.
 * @param modifier Layout modifier applied to the root composable.
 * @param content Optional composable rendered centered inside the thumb.
 * @param enabled Whether the switch is interactable.
 * @param colors Color configuration of the switch.
 */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier,
    content: (@Composable () -> Unit)?,
    enabled: Boolean,
    colors: ToggleSwitchColors
) {
    // Remembered so the same instance survives recomposition; the toggle gesture,
    // SwitchThumbElement and the thumb ripple must all share it to react to one press.
    val interactionSource = remember { MutableInteractionSource() }

    // Only add toggle behavior when onCheckedChange is provided.
    // When null, the switch is display-only (no click intercepted).
    val toggleModifier = when (onCheckedChange) {
        // With no callback, no click handling, toggle semantics or Switch role are added here. In
        // the toggleable branch the indication is null because the ripple is drawn on the thumb
        // from the same source instead.
        null -> Modifier
        else -> Modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = onCheckedChange
        )
    }

    // toggleModifier sits outside wrapContentSize. If the parent enforces a larger minimum size,
    // the whole space takes clicks, while the track keeps its required thumbInset by thumbSize
    // size and stays centered in it.
    ToggleSwitchTrack(
        modifier = modifier
            .then(toggleModifier)
            .wrapContentSize(Alignment.Center)
            .requiredSize(thumbInset, thumbSize),
        checked = checked,
        enabled = enabled,
        colors = colors,
        content = content,
        interactionSource = interactionSource,
        thumbShape = CornerShapes.resolveCorner(ToggleSwitchTokens.thumbShape)
    )
}

/**
 * Renders the switch track and thumb.
 */
@Composable
fun ToggleSwitchTrack(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    colors: ToggleSwitchColors,
    content: (@Composable () -> Unit)?,
    interactionSource: MutableInteractionSource,
    thumbShape: Shape
) {
    // Track colors
    val containerColor = when (enabled) {
        // All four color lookups use the same table: enabled picks the normal or disabled pair,
        // and checked picks within that pair. For example, enabled=false and checked=true gives
        // disabledCheckedTrackColor.
        true -> when (checked) {
            true -> colors.checkedTrackColor
            false -> colors.uncheckedTrackColor
        }
        false -> when (checked) {
            true -> colors.disabledCheckedTrackColor
            false -> colors.disabledUncheckedTrackColor
        }
    }
    val thumbColor = when (enabled) {
        true -> when (checked) {
            true -> colors.checkedThumbColor
            false -> colors.uncheckedThumbColor
        }
        false -> when (checked) {
            true -> colors.disabledCheckedThumbColor
            false -> colors.disabledUncheckedThumbColor
        }
    }
    // Resolved once and used for both the border and the background, so the outline and the fill
    // share the same corners.
    val trackShape = CornerShapes.resolveCorner(corner = ToggleSwitchTokens.trackShape)
    val trackOutlineWidth = ToggleSwitchTokens.trackOutlineWidth
    val trackOutlineColor = when (enabled) {
        true -> when (checked) {
            true -> colors.checkedBorderColor
            false -> colors.uncheckedBorderColor
        }
        false -> when (checked) {
            true -> colors.disabledCheckedBorderColor
            false -> colors.disabledUncheckedBorderColor
        }
    }
    val contentColor = when (enabled) {
        true -> when (checked) {
            true -> colors.checkedContentColor
            false -> colors.uncheckedContentColor
        }
        false -> when (checked) {
            true -> colors.disabledCheckedContentColor
            false -> colors.disabledUncheckedContentColor
        }
    }

    // The border comes before the background in the chain, so the border draws after its content
    // and the outline stays visible over the fill.
    Box(
        modifier = modifier
            .border(
                width = trackOutlineWidth,
                color = trackOutlineColor,
                shape = trackShape
            )
            .background(
                color = containerColor,
                shape = trackShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val spatialSpec = rememberSpring(MotionPreset.FastSpatial)
        // The thumb overrides the parent's TopStart alignment with CenterStart. The ripple is
        // unbounded with a radius of half stateLayerSize, so it can spread past the thumb; for
        // example, a stateLayerSize of 40dp gives a radius of 20dp. Because the ripple modifier
        // wraps the background, it draws over the thumb color.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .then(SwitchThumbElement(interactionSource, checked, spatialSpec))
                .indication(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = ToggleSwitchTokens.stateLayerSize / 2)
                )
                .background(
                    color = thumbColor,
                    shape = thumbShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Without content the thumb is only a colored shape.
            if (content != null) {
                // Providing LocalContentColor lets icons or text in the slot follow the
                // state-matched contentColor without the caller passing a color.
                CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
            }
        }
    }
}
