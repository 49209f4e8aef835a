/*
 * Routes a single HSV value to one of three ZDColorPickerKt update functions. Each of them
 * receives the same color callback and the MutableState held here.
 */
package com.zoho.dashboards.zdfeature.reports.components;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ZDColorPickerHsvLambda implements Function1 {
    // Selects which color picker function this instance forwards to
    public final int variant;
    public final Function1 onColorChange;
    public final MutableState hsvState;

    public ZDColorPickerHsvLambda(Function1 onColorChange, MutableState hsvState, int variant) {
        this.variant = variant;
        this.onColorChange = onColorChange;
        this.hsvState = hsvState;
    }

    /**
     * Variant 0 calls updatePanelColor, 1 calls updateSliderColor, and any other value calls
     * updateHexColor, so an out-of-range variant falls back to the hex path. The argument must be
     * an HSV.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return ZDColorPickerKt.updatePanelColor(this.onColorChange, this.hsvState, (HSV) obj);
            case 1:
                return ZDColorPickerKt.updateSliderColor(this.onColorChange, this.hsvState, (HSV) obj);
            default:
                return ZDColorPickerKt.updateHexColor(this.onColorChange, this.hsvState, (HSV) obj);
        }
    }
}
