/*
 * Builds a three-slot layout, tagged leadingIcon, label and trailingIcon, and leaves their
 * measuring and placing to a remembered SwitchIconsMeasurePolicy. The class is itself a
 * @Composable () -> Unit, so an instance can fill any composable slot. The leading slot grows from
 * the start edge and fades in when leadingIcon is non-null, and shrinks and fades out when it is
 * null. The label slot shows trailingIcon in a start-aligned, vertically centred row with 8dp side
 * padding.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId

class SwitchIconsContent(
    private val spacing: Dp,
    private val shape: SizeMetrics,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val contentColor: Color,
    private val trailingIcon: @Composable () -> Unit,
    private val trailingIconColor: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Content fades in with the slow effects spec but fades out with the fast one, and it
        // grows with the fast spatial spec but shrinks with the default effects spec.
        val fadeInSpec: FiniteAnimationSpec<Float> = MotionPreset.SlowEffects.DefaultColorSpec()
        val fadeOutSpec: FiniteAnimationSpec<Float> = MotionPreset.FastEffects.DefaultColorSpec()
        val expandSpec: FiniteAnimationSpec<IntSize> = MotionPreset.FastSpatial.DefaultColorSpec()
        val shrinkSpec: FiniteAnimationSpec<IntSize> = MotionPreset.DefaultEffects.DefaultColorSpec()

        // The minimum height comes from spacing and the inner padding from shape, applied to the
        // whole Layout rather than to single slots.
        val modifier = Modifier.defaultMinSize(minHeight = spacing).padding(shape)

        // Remembered so recompositions keep one policy instance instead of handing Layout a new
        // one each time.
        val measurePolicy = remember { SwitchIconsMeasurePolicy() }

        Layout(
            content = {
                AnimatedVisibility(
                    visible = leadingIcon != null,
                    modifier = Modifier.layoutId("leadingIcon"),
                    enter = expandHorizontally(expandSpec, Alignment.Start) + fadeIn(fadeInSpec),
                    exit = shrinkHorizontally(shrinkSpec, Alignment.Start) + fadeOut(fadeOutSpec),
                ) {
                    CompositionLocalProvider(LocalContentColor provides contentColor) {
                        // leadingIcon is nullable, so the safe call draws nothing while the slot
                        // is hidden or animating out.
                        leadingIcon?.invoke()
                    }
                }

                Row(
                    modifier = Modifier.layoutId("label").padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    trailingIcon()
                }

                // The trailing slot is never shown by this content.
                AnimatedVisibility(
                    visible = false,
                    modifier = Modifier.layoutId("trailingIcon"),
                    enter = expandHorizontally(expandSpec, Alignment.End) + fadeIn(fadeInSpec),
                    exit = shrinkHorizontally(shrinkSpec, Alignment.End) + fadeOut(fadeOutSpec),
                ) {
                    CompositionLocalProvider(LocalContentColor provides trailingIconColor, content = {})
                }
            },
            modifier = modifier,
            measurePolicy = measurePolicy,
        )
    }
}
