package unnamed

/**
 * A colour as hue (degrees, 0 to 360), saturation and value (brightness) (both 0 to 100), with its alpha (0.0 to
 * 1.0, as [ZDColor] keeps it); adjustColorLightness converts to it and back.
 */
data class HsvColor(
    val hue: Double,
    val saturation: Double,
    val value: Double,
    val alpha: Double,
)
