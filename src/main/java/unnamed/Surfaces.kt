/*
 * Lets callers that pass a Composer, changed flags and a defaults mask draw a material3 Surface.
 * Each method wraps one Surface call in a composable lambda, casts it to Function2 and invokes it
 * with the given composer and 0. The Surface's content is cast the same way and invoked with
 * currentComposer and 0. A set mask bit replaces the passed value with the default named in the
 * object's comment.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * material3's `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)` in the
 * compiled form the lowered callers use (same parameter order; colours packed, elevations in dp as floats, then the
 * composer, the changed flags and the defaults mask: bits 2/8/16/32/64 leave shape/contentColor/tonalElevation/
 * shadowElevation/border at Surface's defaults); [clickableSurface] is the clickable `Surface(onClick, ...)` overload
 * in the same form. Also named SurfacePrimitives.
 */
object Surfaces {
    /**
     * The surface colour arrives as a Color and has no mask bit. contentColor arrives as a packed
     * Long and is turned back into a Color only when bit 8 is clear.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun surface(
        modifier: Modifier, shape: Shape?, color: Color, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            // Example: defaults 10 (bits 2 and 8) gives RectangleShape and contentColorFor(color)
            // but keeps the passed elevations and border. A null shape also falls back to
            // RectangleShape when its bit is clear.
            Surface(
                modifier = modifier,
                shape = if ((defaults and 2) != 0 || shape == null) RectangleShape else shape,
                color = color,
                contentColor = if ((defaults and 8) != 0) contentColorFor(color) else Color(contentColor.toULong()),
                tonalElevation = Dp(if ((defaults and 16) != 0) 0f else tonalElevation),
                shadowElevation = Dp(if ((defaults and 32) != 0) 0f else shadowElevation),
                border = if ((defaults and 64) != 0) null else border,
            ) {
                (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
            }
        } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * Its mask bits are laid out differently from surface's: 4 enabled, 8 shape, 16 color, 32
     * contentColor, 64 and 128 the two elevations, 256 border and 512 interactionSource. onClick
     * is wrapped so that its return value is dropped.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickableSurface(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            // The colour is settled first because contentColorFor below must read the final
            // surface colour. With bit 16 set, the theme's surface colour is used instead of the
            // packed value.
            val surfaceColor = if ((defaults and 16) != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            // Example: defaults 36 (bits 4 and 32) forces enabled to true and derives the content
            // colour from surfaceColor. The passed shape, elevations, border and interaction
            // source are kept.
            Surface(
                onClick = { onClick.invoke() },
                modifier = modifier,
                enabled = if ((defaults and 4) != 0) true else enabled,
                shape = if ((defaults and 8) != 0 || shape == null) RectangleShape else shape,
                color = surfaceColor,
                contentColor = if ((defaults and 32) != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = Dp(if ((defaults and 64) != 0) 0f else tonalElevation),
                shadowElevation = Dp(if ((defaults and 128) != 0) 0f else shadowElevation),
                border = if ((defaults and 256) != 0) null else border,
                interactionSource = if ((defaults and 512) != 0) null else interactionSource,
            ) {
                (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
            }
        } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** [Surfaces] under the name the dashboard layout helpers use. */
typealias SurfacePrimitives = Surfaces
