/*
 * Theme lookups for views. checkAppCompatTheme logs an error when the context's theme lacks the
 * AppCompat windowActionBar attribute. The color helpers resolve a single theme attribute to a
 * color or ColorStateList. getDisabledThemeColor prefers the disabled state of a stateful list and
 * otherwise scales the base color's alpha by the theme's disabledAlpha. The helpers share the
 * static SINGLE_ATTR_BUFFER and a thread-local TypedValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import androidx.core.content.ContextCompat;

/**
 * Utility class for working with Themes.
 * */
public abstract class ThemeUtils {
    public static final int[] DISABLED_STATE_SET = new int[] {-16842910};
    public static final int[] FOCUSED_STATE_SET = new int[] {16842908};
    public static final int[] PRESSED_STATE_SET = new int[] {16842919};
    public static final int[] CHECKED_STATE_SET = new int[] {16842912};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Holds one TypedValue per thread, created on first use in getDisabledThemeColor and reused
     * afterwards.
     */
    public static final        ThreadLocal tempValue = new ThreadLocal();
    /**
     * Shared one-element attribute array, overwritten by each lookup just before
     * obtainStyledAttributes reads it.
     */
    public static final int[] SINGLE_ATTR_BUFFER = new int[1];
    public static void checkAppCompatTheme(Context context, View view) {
        // Only logs and never throws; the TypedArray is recycled in finally even if hasValue
        // fails.
        TypedArray a = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e(
                        "ThemeUtils",
                        "View "
                                + view.getClass()
                                + " is an AppCompat widget that can only be used with a "
                                + "Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int baseThemeAttr) {
        ColorStateList cl = getThemeColorStateList(context, baseThemeAttr);
        // A list that is not stateful holds a single color, so it gives no disabled variant and
        // the alpha path is taken instead.
        if (cl != null && cl.isStateful()) {
            // If we have a ColorStateList for the base color, we can use it for the disabled
            // state
            return cl.getColorForState(DISABLED_STATE_SET, cl.getDefaultColor());
        } else {
            // Else, we'll generate the color using disabledAlpha from the theme

            TypedValue tv = (TypedValue) tempValue.get();
            if (tv == null) {
                tv = new TypedValue();
                tempValue.set(tv);
            }
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
            final float disabledAlpha = tv.getFloat();

            final int baseColor = getThemeColor(context, baseThemeAttr);
            // With a base alpha of 255 and a disabledAlpha of 0.3, the new alpha is round(76.5) =
            // 77 and the RGB channels stay unchanged.
            return androidx.core.graphics.ColorUtils.setAlphaComponent(
                    baseColor, Math.round(Color.alpha(baseColor) * disabledAlpha));
        }
    }

    public static int getThemeColor(Context context, int attr) {
        SINGLE_ATTR_BUFFER[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, SINGLE_ATTR_BUFFER);
        try {
            // A missing attribute yields 0, which is fully transparent black.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        SINGLE_ATTR_BUFFER[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, SINGLE_ATTR_BUFFER);
        try {
            if (a.hasValue(0)) {
                // A resource id is resolved through ContextCompat first; an id of 0 or a null
                // result falls back to TypedArray's own conversion.
                final int colorId = a.getResourceId(0, 0);
                if (colorId != 0) {
                    ColorStateList csl = ContextCompat.getColorStateList(context, colorId);
                    if (csl != null) {
                        return csl;
                    }
                }
            }
            // Returns null when the attribute cannot be converted to a color list.
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

}
