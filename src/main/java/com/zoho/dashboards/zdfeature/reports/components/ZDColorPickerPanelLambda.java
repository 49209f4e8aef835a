/*
 * Forwards a Composer and an int flag to one of three ZDColorPickerKt restart functions, together
 * with the HSV value, callback and changed value captured at construction. Variant 0 selects the
 * panel, 1 the sliders, and any other value the hex field.
 */
package com.zoho.dashboards.zdfeature.reports.components;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ZDColorPickerPanelLambda implements Function2 {
    // Selects which color picker function this instance forwards to
    public final int variant;
    public final HSV hsv;
    public final Function1 onColorChange;
    /**
     * Passed through unchanged as the third argument to whichever restart function invoke selects.
     */
    public final int changed;

    public ZDColorPickerPanelLambda(HSV hsv, Function1 onColorChange, int changed, int variant) {
        this.variant = variant;
        this.hsv = hsv;
        this.onColorChange = onColorChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed from Integer, so passing null here throws
        // NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return ZDColorPickerKt.colorPanelRestart(this.hsv, this.onColorChange, this.changed, composer, intValue);
            case 1:
                return ZDColorPickerKt.colorSlidersRestart(this.hsv, this.onColorChange, this.changed, composer, intValue);
            default:
                return ZDColorPickerKt.colorHexFieldRestart(this.hsv, this.onColorChange, this.changed, composer, intValue);
        }
    }
}
