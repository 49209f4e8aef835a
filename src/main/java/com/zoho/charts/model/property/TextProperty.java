package com.zoho.charts.model.property;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Holds the text style defaults: size 15, at most 999 characters, black, and a null typeface. Each
 * constructor overrides only the values it takes.
 */
public class TextProperty {
    /**
     * integer value for the text size
     */
    public int textSize = 15;
    /**
     * maximum number of characters allowed for the displayed text
     */
    public int maxLength = 999;
    /**
     * color for the text
     */
    public int color = Color.BLACK;
    /**
     * typeface for the text
     */
    public Typeface typeface = null;

    /**
     * creates a new textProperty with the specified values
     *
     * @param textSize integer value for the text size
     */
    public TextProperty(int textSize) {
        this.textSize = textSize;
    }

    /**
     * creates a new textProperty with the specified values
     *
     * @param textSize  integer value for the text size
     * @param textColor color for the text
     */
    public TextProperty(int textSize, int textColor) {
        // Chains so the size is assigned in one place; the color is set after it.
        this(textSize);
        this.color = textColor;
    }

    /**
     * creates a new textProperty with the default values
     */
    public TextProperty() {
    }
}
