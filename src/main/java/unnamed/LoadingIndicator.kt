/*
 * Draws a loading indicator. indicator forwards its arguments to indicatorBody and passes
 * IndicatorContent as the centered content. indicatorBody chains modifiers for size, focus with a
 * remembered interaction source, layout from a remembered IndicatorLayout, and color and shape. It
 * then hosts the content in a Box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Shape

object LoadingIndicator {
    val defaultSpec = CornerShapeFactory.defaultShape
    val sizeDp = 80f
    val defaultSize = sizeDp
    val defaultStrokeWidth = 3f

    @Composable
    fun indicator(type: ItemTransformer, show: Boolean, modifier: Modifier2, color: Long = (LocalTextStyle.current as TextStyleCache).containerColor, trackColor: Long = (LocalTextStyle.current as TextStyleCache).contentColor, size: Float = defaultSize) {
        indicatorBody(type, show, modifier, size, color = color) {
            IndicatorContent(show, trackColor,type)
        }
    }

    @Composable
    fun indicatorBody(type:ItemTransformer, show: Boolean, modifier: Modifier2, size: Float, shape: Shape? = defaultSpec, color: Long, strokeWidth: Float = defaultStrokeWidth,
                      content: ComposableLambda) {

        var newmod =modifier.withSize(40f)
        val interactionSource = remember { ModifierLambda(16) }

        newmod =  newmod.focusableWith(interactionSource)
        // The layout parameters are rebuilt only when type, show, size, strokeWidth or shape
        // changes. Color is not a key because withOffset applies it separately.
        val drawParams = remember(type, show, size, strokeWidth, shape) { IndicatorLayout(type, show, size, strokeWidth, shape) }

        newmod = newmod.withLayoutScope(drawParams).withOffset(color, shape)
        Box(newmod, contentAlignment = Alignment.Center) {
            content.invoke(this)
        }
    }
}
