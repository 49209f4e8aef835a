package com.zoho.zdcore.zdcommon.libs

import kotlin.math.roundToInt

data class ZDColor @JvmOverloads constructor(
    @JvmField val red: Int,
    @JvmField val green: Int,
    @JvmField val blue: Int,
    @JvmField val alpha: Double = 1.0 // Alpha ranges from 0.0 to 1.0
) {
    val luminance: Double  get() {
            return calculateLuminance(red, green, blue)
        }

    val hex: String get() {
                // Alpha is ignored here; each channel is padded to two digits, e.g. (255, 0, 16)
                // gives "#ff0010".
                return "#${red.toString(16).padStart(2, '0')}${green.toString(16).padStart(2, '0')}${blue.toString(16).padStart(2, '0')}"
        }

    val hexColorForPalette: String get() {
            // Alpha goes first (ARGB): 0.5 * 255 rounds to 128, "80", giving "#80ff0000" for red;
            // an opaque color keeps the six-digit form.
            val alphaHex = if (alpha == 1.0) "" else (alpha * 255).roundToInt().toString(16).padStart(2, '0')
            return "#$alphaHex${red.toString(16).padStart(2, '0')}${green.toString(16).padStart(2, '0')}${blue.toString(16).padStart(2, '0')}"
        }

    fun isDark(): Boolean {
        // Integer division truncates, and a result below 125 counts as dark. For example,
        // (100,100,100) gives 100000, then 100, so the color is dark.
        val luminance = (red * 299) + (green * 587) + (blue * 114)
        return (luminance / 1000) < 125
    }

    /**
     * Alpha is not part of the hex string.
     */
    fun toHexString(): String = hex

    /** This colour with [alpha] (0.0 to 1.0) as its alpha. */
    fun withAlpha(alpha: Double): ZDColor = withOpacity(this, alpha)

    fun isDarkContrast(): Boolean = luminance < 0.5

    /**
     * The colour as one Android ARGB int, its alpha (0.0 to 1.0) scaled to 0..255 as getColor does:
     * (255, 0, 16) at alpha 0.5 gives 0x80ff0010.
     */
    fun toArgb(): Int {
        val a = (alpha * 255).roundToInt().coerceIn(0, 255)
        return (a shl 24) or ((red and 0xFF) shl 16) or ((green and 0xFF) shl 8) or (blue and 0xFF)
    }

    companion object {
        @JvmField val WHITE = ZDColor(255, 255, 255)
        @JvmField val BLACK = ZDColor(0, 0, 0)
        @JvmField val TRANSPARENT = ZDColor(0, 0, 0, 0.0)

        /**
         * The colour that stands for "none chosen": fully transparent black.
         */
        val Default = TRANSPARENT

        /**
         * The same colour at the given opacity (0.0 to 1.0), e.g. 0.08 for a faint tint.
         */
        fun withOpacity(color: ZDColor, opacity: Double): ZDColor = color.copy(alpha = opacity.coerceIn(0.0, 1.0))

        /**
         * Another name for withOpacity.
         */
        @JvmStatic fun withAlpha(color: ZDColor, alpha: Double): ZDColor = withOpacity(color, alpha)

        fun calculateLuminance(r: Int, g: Int, b: Int): Double {
            // Normalize the RGB values to the range [0, 1]
            val rNorm = r / 255.0
            val gNorm = g / 255.0
            val bNorm = b / 255.0

            // Apply luminance formula
            val rLum = if (rNorm <= 0.04045) rNorm / 12.92 else Math.pow((rNorm + 0.055) / 1.055, 2.4)
            val gLum = if (gNorm <= 0.04045) gNorm / 12.92 else Math.pow((gNorm + 0.055) / 1.055, 2.4)
            val bLum = if (bNorm <= 0.04045) bNorm / 12.92 else Math.pow((bNorm + 0.055) / 1.055, 2.4)

            // Channels are linearized before weighting, so white gives 1.0 and black 0.0.
            return 0.2126 * rLum + 0.7152 * gLum + 0.0722 * bLum
        }

        fun hexToColor(hex: String): ZDColor? {
            var sixDigitHex = hex.lowercase().replace("[^0-9a-f]".toRegex(), "")
            // '#' and other non-hex characters are stripped first; longer input is accepted, but
            // only the first six digits are read.
            if (sixDigitHex.length < 6 && sixDigitHex.length != 3) return null

            // Check if the hex is in a 3-digit format
            if (sixDigitHex.length == 3) {
                // Convert 3-digit hex to 6-digit hex by duplicating each digit
                sixDigitHex = "${sixDigitHex[0]}${sixDigitHex[0]}${sixDigitHex[1]}${sixDigitHex[1]}${sixDigitHex[2]}${sixDigitHex[2]}"
            }

            val (R, G, B) = (0..2).map { i ->
                val startIndex = i * 2
                val endIndex = startIndex + 2
                sixDigitHex.substring(startIndex, endIndex).toInt(16)
            }
            return ZDColor(R, G, B)
        }

        fun decimalToColor(decimalColor: String): ZDColor? {
            // "16711680" becomes "FF0000", which is red; non-numeric input yields TRANSPARENT
            // rather than null.
            val fourDigitHex = decimalColor.toIntOrNull()?.let { it.toString(16).uppercase().padStart(6, '0') } ?: return TRANSPARENT
            return hexToColor(fourDigitHex)
        }

        fun rgbStringToZDColor(rgb: String): ZDColor {
            val regex = Regex("""rgb\((\d+),\s*(\d+),\s*(\d+)\)""")
            val matchResult = regex.find(rgb)
            // "rgba(...)" and other forms do not match the pattern and throw.
            val (r, g, b) = matchResult?.destructured ?: throw IllegalArgumentException("Invalid RGB string format")
            return ZDColor(r.toInt(), g.toInt(), b.toInt())
        }
    }
}
