/*
 * Passes an incoming int to one of three channel handlers in ZDColorPickerKt, chosen by kind. The
 * three ClockTicker values and the callback are fixed at construction and forwarded unchanged on
 * every call. kind 0 selects onRedChanged, 1 selects onGreenChanged, and any other value selects
 * onBlueChanged.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;

import kotlin.jvm.functions.Function1;

public final class ColorPickerFunction implements Function1 {

    public final int kind;

    public final ClockTicker first;
    public final Function1 callback;

    public final ClockTicker second;

    public final ClockTicker third;

    public ColorPickerFunction(ClockTicker tone, Function1 onColorChanged,
                               ClockTicker hex, ClockTicker hsv, int kind) {
        this.kind = kind;
        this.first = tone;
        this.callback = onColorChanged;
        this.second = hex;
        this.third = hsv;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws ClassCastException for a non-Integer argument and NullPointerException
        // for null.
        int value = (Integer) obj;
        switch (kind) {
            case 0:
                return ZDColorPickerKt.onRedChanged(first, callback, second, third, value);
            case 1:
                return ZDColorPickerKt.onGreenChanged(first, callback, second, third, value);
            default:
                return ZDColorPickerKt.onBlueChanged(first, callback, second, third, value);
        }
    }
}
