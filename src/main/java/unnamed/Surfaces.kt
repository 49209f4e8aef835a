package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * material3's `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)` in the
 * compiled form the lowered callers use (same parameter order; colours packed, elevations in dp as floats, then the
 * composer, the changed flags and the defaults mask: bits 8/16/32/64 leave contentColor/tonalElevation/
 * shadowElevation/border at Surface's defaults).
 */
object Surfaces {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun surface(
        modifier: Modifier, shape: Shape, color: Color, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            Surface(
                modifier = modifier,
                shape = shape,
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
}
