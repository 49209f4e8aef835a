package com.zoho.ask.zia.analytics.util;

import android.graphics.Color;

/**
 * The Color util is used to complement the color changes .
 */
public class ColorUtil {
    public ColorUtil() {
    }


    /**
     * Saturated colour to soft color like pastel
     * @param color colour in integer
     * @return pastel colour
     */
    public static int saturatedColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        hsv[0] = hsv[0];
        // Keeps the hue and cuts saturation to a tenth: 0.8 becomes 0.08.
        hsv[1] = (hsv[1] / 10);
        hsv[2] = 100;


        return Color.HSVToColor(hsv);
    }
}
