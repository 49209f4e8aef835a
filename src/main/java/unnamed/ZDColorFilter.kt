package unnamed

/**
 * The colour filter a background image is drawn with: Compose's ColorFilter (its colour-matrix kind is
 * Compose's ColorMatrixColorFilter, made by `ColorFilter.colorMatrix(ColorMatrix(floats))`).
 */
typealias ZDColorFilter = androidx.compose.ui.graphics.ColorFilter
