/*
 * Static wrappers that let Java and compiled code call Compose's modifier extension functions:
 * each method passes its first argument in as the receiver and returns what the extension returns.
 * Float arguments for sizes, padding and border widths are read as dp and converted with `.dp`, so
 * a caller passing 16f gets 16.dp. The object keeps no state, so calls can be made in any order
 * and chained by feeding one result into the next.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Compose UI's modifier functions, in the static form that compiled code calls them in
 * (ModifierOps.background(modifier, ...) for modifier.background(...)).
 */
object ModifierOps {

    /** The modifier with its composed parts resolved for the node being composed. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /**
     * A second name for materialize: both resolve the composed parts of the modifier through
     * Composer.materialize.
     */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /**
     * Fills the area behind the content with the brush, in Compose's default rectangle shape.
     */
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    @JvmStatic
    fun background(modifier: Modifier, color: Color, shape: Shape = RectangleShape): Modifier =
        modifier.background(color, shape)

    /**
     * The block sets layer properties such as alpha, scale or rotation.
     */
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)

    /**
     * A second name for graphicsLayer with the same behaviour.
     */
    @JvmStatic
    fun layer(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)

    /** Modifier.semantics(mergeDescendants, properties) (ConstraintLayout's design-info semantics: ComposableBlock). */
    @JvmStatic
    fun create(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)

    /** [modifier] followed by [other] (Modifier.then). */
    @JvmStatic
    fun chain(modifier: Modifier, other: Modifier): Modifier = modifier.then(other)

    /**
     * Tags the node so UI tests can find it by this string.
     */
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /**
     * The factory does not run here; it runs for each call site when the modifier is materialized
     * (see materialize above).
     */
    @JvmStatic
    fun composed(modifier: Modifier, factory: @androidx.compose.runtime.Composable Modifier.() -> Modifier): Modifier =
        modifier.composed(factory = factory)

    /**
     * Gives the platform Bitmap for a Compose ImageBitmap, for code that needs android.graphics
     * types.
     */
    @JvmStatic
    fun asBitmap(image: ImageBitmap): android.graphics.Bitmap = image.asAndroidBitmap()

    /** A [width] dp border in [color]. */
    @JvmStatic
    fun borderStroke(width: Float, color: Color): BorderStroke = BorderStroke(width.dp, color)

    /** Modifier.fillMaxWidth() on the empty modifier. */
    val fillMaxWidth: Modifier get() = Modifier.fillMaxWidth()

    /**
     * The fraction scales the maximum incoming width: 0.5f takes half of it.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * The same fraction rule as fillMaxWidth, applied to height.
     */
    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /**
     * Applies the fraction to both width and height.
     */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** Sizes in dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * Both values are in dp: (48f, 24f) gives a 48.dp by 24.dp size.
     */
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /**
     * Sets only the width, in dp.
     */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /**
     * Sets only the height, in dp.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** [all] dp on every side. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
