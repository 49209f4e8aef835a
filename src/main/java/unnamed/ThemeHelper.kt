package unnamed

/**
 * A background or fill of the dashboard themes: a plain colour ([ColorValue]), an image
 * ([ImageBackgroundData]) or a gradient. Renderers check the concrete kind to draw it.
 */
abstract class ThemeHelper
