/*
 * Holds text styling shared by chart components: an enabled flag, typeface, text size, text color
 * and a mutable label offset. Subclasses read these through the getters; setTextSize clamps its
 * argument in dp before storing it in pixels.
 */
package com.zoho.charts.plot.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorDeserializer;
import com.zoho.charts.plot.utils.Utils;

/**
 * Base class for chart components that draw text.
 */
public abstract class ComponentBase {


    /**
     * flag that indicates if this component is enabled or not
     */
    protected boolean mEnabled = true;

    /**
     * the typeface used for the text
     */
    protected Typeface mTypeface = null;

    /**
     * the text size of the labels
     */
    protected  float mTextSize = Utils.convertDpToPixel(10f);

    /**
     * the text color to use
     */
    @JsonAdapter(ColorDeserializer.class)
    protected int mTextColor = Color.BLACK;

    /**
     * Final and returned directly by getLabelOffset, so callers change this one instance in place.
     */
    protected final TextOffset labelOffset = new TextOffset();

    /**
     * An inner, non-static class, so each instance needs an enclosing ComponentBase.
     */
    public class TextOffset {

        public float left = 0;
        public float top = 0;
        public float right = 0;
        public float bottom = 0;

        public TextOffset() {

        }

        public TextOffset(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Writes this offset's four values into the argument, not the reverse.
         */
        public void copy(TextOffset copy) {
            copy.left = left;
            copy.top = top;
            copy.right = right;
            copy.bottom = bottom;
        }

        /**
         * Returns a new instance, so later changes to either offset do not affect the other.
         */
        public TextOffset copy() {
            TextOffset copy = new TextOffset();
            copy(copy);
            return copy;
        }

        public void set(float left,float top,float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public void set(TextOffset other) {
            set(other.left, other.top, other.right, other.bottom);
        }
    }

    public TextOffset getLabelOffset() {
        return labelOffset;
    }

    public int getTextColor() {
        return this.mTextColor;
    }

    public float getTextSize() {
        return this.mTextSize;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public boolean isEnabled() {
        return this.mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
    }

    /**
     * Clamps the size to 6–24 dp, so 30 becomes 24, then stores it in pixels; getTextSize
     * therefore returns pixels, not the value passed in.
     */
    public void setTextSize(float size) {
        if (size > 24f) {
            size = 24f;
        }
        if (size < 6f) {
            size = 6f;
        }

        this.mTextSize = Utils.convertDpToPixel(size);
    }

    public void setTypeface(Typeface tf) {
        mTypeface = tf;
    }

}
