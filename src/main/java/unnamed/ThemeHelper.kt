package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A background or fill of the dashboard themes: a plain colour ([ColorValue]), an image
 * ([ImageBackgroundData]) or a gradient. Renderers check the concrete kind to draw it.
 */
abstract class ThemeHelper {
    /** True for the gradient fills (every kind but a plain colour or an image), which the background view paints on its own layer. */
    val showGradient: Boolean
        get() = this !is ColorValue && this !is ImageBackgroundData

    /**
     * The plain colour under the background: a colour fill's own colour, an image background's
     * tint colour, else (gradients, an untinted image) transparent.
     */
    fun surfaceColor(): ZDColor = when (this) {
        is ColorValue -> color
        is ImageBackgroundData -> bgColor ?: ZDColor.TRANSPARENT
        else -> ZDColor.TRANSPARENT
    }
}
