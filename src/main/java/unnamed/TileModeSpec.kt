package unnamed

/**
 * How a gradient shader fills beyond its ends (the chart options' spreadMethod: "pad", "reflect", "repeat");
 * ShaderPaintUtils.toTileMode turns it into the platform's Shader.TileMode.
 */
enum class TileModeSpec {
    CLAMP,
    MIRROR,
    REPEAT
}
