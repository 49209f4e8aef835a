/*
 * Turns palette JSON into display colors and picks readable font colors. A SOLID palette's
 * comma-separated hex colors are each converted to integer HSL, shifted by the brightness and
 * contrast sliders, then converted back to RGB with an opacity taken from transparency. Font
 * suggestions pair a minimum contrast ratio from getContrastThreshold with getSuitableColor, which
 * steps the font's HSL luminance until that ratio is reached. Both flows share the HSL conversion
 * functions below, and no function keeps state between calls.
 */
package com.zoho.zdcore.zdcommon.libs

import com.zoho.zdcore.zdcommon.getJson
import kotlin.math.roundToInt

public class ZDColorUtil {

    public companion object {
        /**
         * Any exception thrown while decoding, such as malformed or mismatched JSON, yields null
         * instead of propagating.
         */
        public fun getColorPaletteDetail(jsonString: String): ZDWebColorPalatte? {
            return try {
                getJson().decodeFromString(
                    ZDWebColorPalatte.serializer(),
                    jsonString
                )
            } catch (e: Exception) {
                null
            }
        }

        public fun getColorFromPalette(colorDetail: ZDWebColorPalatte): List<String>? {

            // Only SOLID palettes produce colors; any other TYPE returns null rather than an empty
            // list.
            if (colorDetail.TYPE != "SOLID") {
                return null
            }

            // Every entry is adjusted with the same slider values, and BRTNS, CNTRST and TRANS
            // must parse as integers or toInt throws. Entries whose hex fails to parse come back
            // empty and are dropped by the filter, so the list can be shorter than the number of
            // entries.
            return colorDetail.getData(ZDColorDetailConstant.CLRS).split(",").map {
                applyColorConfig(
                    it,
                    colorDetail.getData(ZDColorDetailConstant.BRTNS).toInt(),
                    colorDetail.getData(ZDColorDetailConstant.CNTRST).toInt(),
                    colorDetail.getData(ZDColorDetailConstant.TRANS).toInt()
                )
            }.filterNot { it.isEmpty() }
        }

        private fun applyColorConfig(
            color: String,
            brightness: Int,
            contrast: Int,
            transparency: Int
        ): String {

            // An unparsable hex returns an empty string, which getColorFromPalette filters out.
            val color = ZDColor.hexToColor(color) ?: return ""
            // slider holds the integer [hue, saturation, lightness] and is mutable so the sliders
            // can shift components in place.
            val slider = colorToHslValues(color).toMutableList()

            // 50 is the neutral slider value: brightness 70 adds 20 to lightness and 30 subtracts
            // 20, with the result clamped to 0..100.
            slider[2] += (brightness - 50)
            if (slider[2] > 100) {
                slider[2] = 100
            } else if (slider[2] < 0) {
                slider[2] = 0
            }

            // Contrast shifts saturation the same way around 50, e.g. saturation 80 with contrast
            // 90 gives 120, which is clamped to 100.
            slider[1] += (contrast - 50)

            if (slider[1] > 100) {
                slider[1] = 100
            } else if (slider[1] < 0) {
                slider[1] = 0
            }

            // Transparency is a percentage: 0 gives opacity 1.0 and 40 gives 0.6.
            val opacity = (100.0 - transparency)/100.0
            val rgb = hslToRgbValues(slider[0].toDouble(),slider[1].toDouble(),slider[2].toDouble(),opacity)
            // Only the first three elements of rgb are read; opacity is passed to ZDColor
            // directly.
            return ZDColor(rgb[0], rgb[1], rgb[2], opacity).hexColorForPalette
        }

        /**
         * Returns 4.5 normally or 3.0 when lessReadable. A grey font raises this to 10.0 when the
         * background's luminance is below 35; an unparsable font counts as grey, because
         * isNotGreyShade returns false for null.
         */
        public fun getContrastThreshold(
            fontColor: String,
            bgColor: String,
            lessReadable: Boolean
        ): Double {
            val font = ZDColor.hexToColor(fontColor)
            if (!isNotGreyShade(font)) {
                val hsl = ZDHsl.hexToHsl(bgColor)
                // A null hsl from an unparsable background skips the 10.0 case.
                return if (hsl != null && hsl!!.luminance < 35) 10.0 else if (lessReadable) 3.0 else 4.5
            }

            return if (lessReadable) 3.0 else 4.5
        }

        public fun getContrastRatioOfTwoColors(bgColor: ZDColor, fontColor: ZDColor): Double {
            return getContrast(bgColor, fontColor)
        }

        /**
         * Adds 0.05 to each luminance and divides the larger by the smaller, so the result is at
         * least 1.0, identical colors give exactly 1.0, and argument order does not matter.
         */
        public fun getContrast(color1: ZDColor, color2: ZDColor): Double {
            val lum1 = color1.luminance + 0.05
            val lum2 = color2.luminance + 0.05

            return if (lum1 > lum2) lum1 / lum2 else lum2 / lum1
        }

        /**
         * Averages the channels with integer division and reports non-grey if any channel is 10 or
         * more away from that average. Example: (100,100,120) averages 106 and blue differs by 14,
         * so true; (100,105,110) averages 105 with differences of at most 5, so false.
         */
        public fun isNotGreyShade(color: ZDColor?): Boolean {
            if (color == null) return false
            val rgb = intArrayOf(color.red, color.green, color.blue)

            val avg = (rgb[0] + rgb[1] + rgb[2]) / 3
            for (component in rgb) {
                if (avg - component <= -10 || avg - component >= 10) {
                    return true
                }
            }
            return false
        }


        // ===== Utility Methods =====

        public fun hslToColor(zdHsl: ZDHsl): ZDColor {
            return hslToColor(
                zdHsl.hue,
                zdHsl.saturation,
                zdHsl.luminance,
                zdHsl.opacity
            )
        }

        /**
         * Builds the color from the first three values only, so the result carries no opacity from
         * this call.
         */
        public fun hslToColor(
            hue: Double,
            saturation: Double,
            luminance: Double,
            opacity: Double = 1.0
        ): ZDColor {
            val rgb = hslToRgbValues(hue, saturation, luminance, opacity)
            return ZDColor(rgb[0], rgb[1], rgb[2])
        }

        /**
         * Takes hue in degrees and saturation and luminance as percentages; q and p bound the
         * channel range for the lightness, and hueToRgb reads each channel at hue offsets +1/3, 0
         * and -1/3. Example: (0,100,50) gives q=1 and p=0; red at t=1/3 returns q, green at t=0
         * returns p, blue wraps to 2/3 and returns p, so (255,0,0).
         */
        public fun hslToRgbValues(
            hue: Double,
            saturation: Double,
            luminance: Double,
            opacity: Double = 1.0
        ): List<Int> {
            val sNormalized = saturation / 100.0
            val lNormalized = luminance / 100.0
            val hNormalized = hue / 360.0

            val q = if (lNormalized < 0.5) {
                lNormalized * (1 + sNormalized)
            } else {
                lNormalized + sNormalized - lNormalized * sNormalized
            }

            val p = 2 * lNormalized - q

            val r = hueToRgb(p, q, hNormalized + 1.0 / 3.0)
            val g = hueToRgb(p, q, hNormalized)
            val b = hueToRgb(p, q, hNormalized - 1.0 / 3.0)

            return listOf(
                (r * 255).roundToInt(),
                (g * 255).roundToInt(),
                (b * 255).roundToInt(),
                opacity.toInt()
            )
        }

        /**
         * Returns rounded integers [hue in degrees, saturation 0..100, lightness 0..100], with hue
         * taken from whichever channel is largest and grey (delta 0) getting hue 0. Example:
         * (255,0,0) has max 1, min 0 and lightness 0.5, so hue 0, saturation 1 and [0,100,50].
         */
        public fun colorToHslValues(color: ZDColor): List<Int> {
            val r = color.red / 255.0
            val g = color.green / 255.0
            val b = color.blue / 255.0

            val max = maxOf(r, g, b)
            val min = minOf(r, g, b)
            val delta = max - min

            val lightness = (max + min) / 2.0

            val hue = when {
                delta == 0.0 -> 0.0
                // Adding 360 before the modulo keeps hue non-negative when blue exceeds green.
                max == r -> (60 * (g - b) / delta + 360) % 360
                max == g -> 60.0 * ((b - r) / delta + 2)
                else -> 60.0 * ((r - g) / delta + 4)
            }

            // Both denominators reach zero at lightness 0 and 1, so black and white are given
            // saturation 0 directly.
            val saturation = if (lightness == 0.0 || lightness == 1.0) {
                0.0
            } else {
                if (lightness <= 0.5) delta / (max + min) else delta / (2 - max - min)
            }

            return listOf(
                hue.roundToInt(),
                (saturation * 100).roundToInt(),
                (lightness * 100).roundToInt()
            ).let { hsl ->
                if (hsl[2] == 100) listOf(0, 0, hsl[2]) else hsl
            }
        }

        /**
         * HSL parts are the rounded integers from colorToHslValues, while opacity comes straight
         * from the color's alpha.
         */
        public fun colorToHSL(color: ZDColor): ZDHsl {
            val hslValues = colorToHslValues(color)
            return ZDHsl(
                hue = hslValues[0].toDouble(),
                saturation = hslValues[1].toDouble(),
                luminance = hslValues[2].toDouble(),
                opacity = color.alpha
            )
        }

        public fun getSuitableFontColorHex(
            colorHex: String,
            bgColorHex: String,
            lessReadable: Boolean,
            preferredLight: Boolean
        ): String {
            return getSuitableFontColor(colorHex, bgColorHex, lessReadable, preferredLight).hex
        }

        /**
         * The threshold depends on whether the font is grey and the background is dark before
         * getSuitableColor searches luminance.
         */
        public fun getSuitableFontColor(
            colorHex: String,
            bgColorHex: String,
            lessReadable: Boolean,
            preferredLight: Boolean
        ): ZDColor {
            val threshold = getContrastThreshold(colorHex, bgColorHex, lessReadable)
            return getSuitableColor(colorHex, bgColorHex, threshold, preferredLight)
        }

        public fun getSuitableColorHex(
            fontColorHex: String,
            bgColorHex: String,
            threshold: Double,
            preferredLight: Boolean
        ): String {
            return getSuitableColor(fontColorHex, bgColorHex, threshold, preferredLight).hex
        }

        // Steps the font luminance by 3 until the contrast reaches the threshold; after 100 steps the
        // luminance with the best contrast found is used.
        public fun getSuitableColor(
            fontColorHex: String,
            bgColorHex: String,
            threshold: Double,
            preferredLight: Boolean
        ): ZDColor {

            // Unparsable inputs fall back to a white background and a black font.
            val bgColor = ZDColor.hexToColor(bgColorHex) ?: ZDColor.WHITE
            val color = ZDColor.hexToColor(fontColorHex) ?: ZDColor.BLACK

            val hsl = colorToHSL(color)
            val luminance = hsl.luminance
            var contrast = getContrastRatioOfTwoColors(bgColor, color)

            // One step is probed each way, clamped to 0..100, to pick a starting direction:
            // lightening is the default, and darkening is used only when preferredLight is false
            // and the darker probe gives more contrast.
            val step = 3.0
            val darker = luminance - step
            val darkerContrast = getContrastRatioOfTwoColors(
                bgColor,
                hslToColor(hsl.hue, hsl.saturation, if (darker >= 0.0) darker else 0.0)
            )
            val lighter = luminance + step
            val lighterContrast = getContrastRatioOfTwoColors(
                bgColor,
                hslToColor(hsl.hue, hsl.saturation, if (lighter <= 100.0) lighter else 100.0)
            )

            var attempts = 0
            var lighten = true
            if (!preferredLight && darkerContrast > lighterContrast) {
                lighten = false
            }

            // bestContrast starts at the original contrast, so if no step beats it the original
            // luminance is kept after 100 attempts.
            var current = luminance
            var bestLuminance = current
            var bestContrast = contrast

            // A font that already meets the threshold skips the loop and is returned rebuilt from
            // its rounded HSL.
            while (contrast < threshold) {
                attempts++
                if (attempts > 100) {
                    break
                }
                // Reverse the direction once a luminance bound is reached
                if (current <= 0.0 || current >= 100.0) {
                    lighten = !lighten
                    // Restarting from the original luminance searches the other direction from the
                    // start, not from the bound; a font starting at 0 or 100 flips on the first
                    // pass.
                    current = luminance
                }
                // From 50, lightening visits 53 through 98, then clamps to 100; the next pass
                // flips direction and continues at 47, 44 and so on.
                current = (if (lighten) current + step else current - step).coerceIn(0.0, 100.0)
                contrast = getContrastRatioOfTwoColors(
                    hslToColor(hsl.hue, hsl.saturation, current, hsl.opacity),
                    bgColor
                )
                // The comparison is strict, so ties keep the earliest luminance.
                if (bestContrast < contrast) {
                    bestContrast = contrast
                    bestLuminance = current
                }
            }

            return hslToColor(
                hsl.copy(
                    luminance = if (attempts > 100) bestLuminance else if (current > 100.0) current % 100 else current
                )
            )
        }

        /**
         * Wraps t into 0..1, then rises from p to q below 1/6, holds q until 1/2, falls back to p
         * by 2/3 and stays at p beyond that.
         */
        private fun hueToRgb(p: Double, q: Double, t: Double): Double {
            var t = t
            if (t < 0) t += 1.0
            if (t > 1) t -= 1.0
            if (t < 1.0 / 6.0) return p + (q - p) * 6 * t
            if (t < 1.0 / 2.0) return q
            if (t < 2.0 / 3.0) return p + (q - p) * (2.0 / 3.0 - t) * 6
            return p
        }
    }
}
