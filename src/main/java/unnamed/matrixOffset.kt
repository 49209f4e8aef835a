package unnamed

/**
 * The offset column of a colour matrix: how far [factor] moves from [neutral], in channel units
 * ([scale]), plus [shift]. The background view passes its brightness factor (1 = unchanged), 1, 255
 * and the contrast shift that keeps mid-grey fixed; brightness 1.2 and no shift give 51.
 */
fun matrixOffset(factor: Float, neutral: Float, scale: Float, shift: Float): Float = (factor - neutral) * scale + shift
