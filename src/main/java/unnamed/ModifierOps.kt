package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize

/**
 * Compose UI's modifier functions, in the static form that compiled code calls them in
 * (ModifierOps.background(modifier, ...) for modifier.background(...)).
 */
object ModifierOps {

    /** The modifier with its composed parts resolved for the node being composed. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    @JvmStatic
    fun background(modifier: Modifier, color: Color, shape: Shape = RectangleShape): Modifier =
        modifier.background(color, shape)

    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)

    @JvmStatic
    fun composed(modifier: Modifier, factory: @androidx.compose.runtime.Composable Modifier.() -> Modifier): Modifier =
        modifier.composed(factory = factory)

    @JvmStatic
    fun asBitmap(image: ImageBitmap): android.graphics.Bitmap = image.asAndroidBitmap()
}
