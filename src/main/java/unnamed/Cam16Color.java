/*
 * Converts colors between packed ARGB and a CAM16-style description of hue, chroma and lightness,
 * plus a J*, a*, b* uniform-space triple. fromArgb runs the forward path under
 * ColorViewingConditions.DEFAULT. It linearizes the sRGB channels, maps them to XYZ and then to
 * cone responses, discounts and compresses those, and derives opponent axes from which hue,
 * lightness and chroma follow. fromJch builds an instance straight from lightness, chroma and hue.
 * toArgb inverts the forward path under the conditions it is given and passes the resulting XYZ to
 * ColorConversions.xyzToArgb.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    /**
     * aAxis and bAxis are M* times the cosine and sine of hue; with zero chroma M* is 0, so both
     * axes are 0.
     */
    public final float aAxis;
    public final float bAxis;
    public final float chroma;
    /**
     * Derived from lightness as 1.7J/(1+0.007J); J = 50 gives 85/1.35, about 62.96, and J = 0
     * gives 0.
     */
    public final float jStar;
    /**
     * In degrees; fromArgb keeps it in [0, 360), while fromJch stores whatever it is given.
     */
    public final float hue;
    public final float lightness;

    public Cam16Color(float hue, float chroma, float lightness, float jStar, float aAxis, float bAxis) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aAxis = aAxis;
        this.bAxis = bAxis;
    }

    public static Cam16Color fromArgb(int argb) {
        ColorViewingConditions conditions = ColorViewingConditions.DEFAULT;
        float redLinear = ColorSpaceMath.linearize(Color.red(argb));
        float greenLinear = ColorSpaceMath.linearize(Color.green(argb));
        float blueLinear = ColorSpaceMath.linearize(Color.blue(argb));
        float[][] toXyz = ColorSpaceMath.SRGB_TO_XYZ;
        float x = toXyz[0][0] * redLinear + toXyz[0][1] * greenLinear + toXyz[0][2] * blueLinear;
        float y = toXyz[1][0] * redLinear + toXyz[1][1] * greenLinear + toXyz[1][2] * blueLinear;
        float z = redLinear * toXyz[2][0] + greenLinear * toXyz[2][1] + blueLinear * toXyz[2][2];
        float[][] toCam = ColorSpaceMath.XYZ_TO_CAM16RGB;
        float redCone = toCam[0][0] * x + toCam[0][1] * y + toCam[0][2] * z;
        float greenCone = toCam[1][0] * x + toCam[1][1] * y + toCam[1][2] * z;
        float blueCone = x * toCam[2][0] + y * toCam[2][1] + z * toCam[2][2];
        float[] rgbDiscount = conditions.rgbDiscount;
        float adaptationFactorRoot = conditions.adaptationFactorRoot;
        float surround = conditions.surround;
        float achromaticWhite = conditions.achromaticWhite;
        float redDiscounted = rgbDiscount[0] * redCone;
        float greenDiscounted = rgbDiscount[1] * greenCone;
        float blueDiscounted = rgbDiscount[2] * blueCone;
        float adaptationFactor = conditions.adaptationFactor;
        // Compression works on the absolute value and restores the sign below, since a fractional
        // power of a negative number is NaN.
        float redFactor = (float) Math.pow(Math.abs(redDiscounted) * adaptationFactor / 100.0, 0.42);
        float greenFactor = (float) Math.pow(Math.abs(greenDiscounted) * adaptationFactor / 100.0, 0.42);
        float blueFactor = (float) Math.pow(Math.abs(blueDiscounted) * adaptationFactor / 100.0, 0.42);
        // Each adapted response has magnitude 400f/(f+27.13), which stays below 400 for finite f;
        // toArgb inverts this with 27.13|R|/(400-|R|).
        float redAdapted = Math.signum(redDiscounted) * 400.0F * redFactor / (redFactor + 27.13F);
        float greenAdapted = Math.signum(greenDiscounted) * 400.0F * greenFactor / (greenFactor + 27.13F);
        float blueAdapted = Math.signum(blueDiscounted) * 400.0F * blueFactor / (blueFactor + 27.13F);
        double blueAdaptedWide = blueAdapted;
        float redGreen = (float) (greenAdapted * -12.0 + redAdapted * 11.0 + blueAdaptedWide) / 11.0F;
        float yellowBlue = (float) (redAdapted + greenAdapted - blueAdaptedWide * 2.0) / 9.0F;
        float greenScaled = greenAdapted * 20.0F;
        float u = (21.0F * blueAdapted + (redAdapted * 20.0F + greenScaled)) / 20.0F;
        float achromatic = (redAdapted * 40.0F + greenScaled + blueAdapted) / 20.0F;
        // atan2 gives an angle in (-180, 180] degrees; the check below lifts negatives, so -90
        // becomes 270.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // Lightness J on a 0 to 100 scale; when achromatic times backgroundBrightness equals
        // achromaticWhite, J is exactly 100.
        float lightness = (float) Math.pow(achromatic * conditions.backgroundBrightness / achromaticWhite, conditions.exponentFactor * surround) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float whitePlusFour = achromaticWhite + 4.0F;
        // Hues below 20.14 degrees are raised by 360 before the eccentricity cosine, so a hue of
        // 10 uses 370. t scales the opponent magnitude by that eccentricity and the conditions,
        // then divides by u + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.chromaticInduction * conditions.chromaticBackground
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundLuminance), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        Math.sqrt(alpha * surround / whitePlusFour);
        // 43.85965 is 1/0.0228, so M* = ln(1 + 0.0228M)/0.0228 with M = adaptationFactorRoot * C.
        float mStar = (float) Math.log(adaptationFactorRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansWide = hueRadians;
        float aStar = mStar * (float) Math.cos(hueRadiansWide);
        float bStar = mStar * (float) Math.sin(hueRadiansWide);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    /**
     * Takes lightness, chroma and hue as given under the default conditions and derives only jStar
     * and the two axes; nothing checks that the triple matches any ARGB color. The arguments come
     * in J, C, h order, while the constructor takes h, C, J.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ColorViewingConditions conditions = ColorViewingConditions.DEFAULT;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float whitePlusFour = conditions.achromaticWhite + 4.0F;
        float scaledChroma = conditions.adaptationFactorRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * conditions.surround / whitePlusFour);
        float mStar = (float) Math.log(scaledChroma * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    /**
     * fromArgb always uses the default conditions, so other conditions passed here map the same J,
     * C and h to a different color.
     */
    public final int toArgb(ColorViewingConditions conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // Zero chroma or zero lightness sets alpha to 0 rather than dividing by sqrt(0). t and
        // gamma then become 0, both opponent axes vanish, and the result is achromatic.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        float adaptationFactor = conditions.adaptationFactor;
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.backgroundLuminance), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eccentricity = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Recovers the achromatic response by undoing the lightness exponent: Aw *
        // (J/100)^(1/(surround*exponentFactor)).
        float achromatic = conditions.achromaticWhite * (float) Math.pow(lightness / 100.0, 1.0 / conditions.surround / conditions.exponentFactor);
        float p1 = eccentricity * 3846.1538F * conditions.chromaticInduction * conditions.chromaticBackground;
        float p2 = achromatic / conditions.backgroundBrightness;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        float redAdapted = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float greenAdapted = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float blueAdapted = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Inverse compression: 27.13|R|/(400-|R|), raised to 1/0.42 ≈ 2.381 and scaled by
        // 100/adaptationFactor. Example: |R| = 200 gives a base of 27.13. The max with 0 turns the
        // negative base from |R| above 400 into 0.
        float redBase = (float) Math.max(0.0, Math.abs(redAdapted) * 27.13 / (400.0 - Math.abs(redAdapted)));
        float redSign = Math.signum(redAdapted);
        float inverseFactor = 100.0F / adaptationFactor;
        float redCone = redSign * inverseFactor * (float) Math.pow(redBase, 2.380952380952381);
        float greenBase = (float) Math.max(0.0, Math.abs(greenAdapted) * 27.13 / (400.0 - Math.abs(greenAdapted)));
        float greenCone = Math.signum(greenAdapted) * inverseFactor * (float) Math.pow(greenBase, 2.380952380952381);
        float blueBase = (float) Math.max(0.0, Math.abs(blueAdapted) * 27.13 / (400.0 - Math.abs(blueAdapted)));
        float blueCone = Math.signum(blueAdapted) * inverseFactor * (float) Math.pow(blueBase, 2.380952380952381);
        float[] rgbDiscount = conditions.rgbDiscount;
        float redPlain = redCone / rgbDiscount[0];
        float greenPlain = greenCone / rgbDiscount[1];
        float bluePlain = blueCone / rgbDiscount[2];
        float[][] toXyz = ColorSpaceMath.CAM16RGB_TO_XYZ;
        float x = toXyz[0][0] * redPlain + toXyz[0][1] * greenPlain + toXyz[0][2] * bluePlain;
        float y = toXyz[1][0] * redPlain + toXyz[1][1] * greenPlain + toXyz[1][2] * bluePlain;
        float z = redPlain * toXyz[2][0] + greenPlain * toXyz[2][1] + bluePlain * toXyz[2][2];
        return ColorConversions.xyzToArgb(x, y, z);
    }
}
