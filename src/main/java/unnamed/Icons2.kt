@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * material3's Icon in the lowered form the compiled screens call it with: painter, description, modifier and tint,
 * then the composer, the changed flags and the default mask (bit 2 leaves the modifier, bit 3 the tint at Icon's
 * default). The icon is composed at the caller's place in the composition.
 */
object Icons2 {
    @JvmStatic
    fun tintedIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            if ((defaults and 8) != 0) {
                Icon(painter, contentDescription, if ((defaults and 4) != 0) Modifier else modifier)
            } else {
                Icon(painter, contentDescription, if ((defaults and 4) != 0) Modifier else modifier, tint)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
