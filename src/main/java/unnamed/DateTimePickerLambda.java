/*
 * Captures date-time picker arguments and forwards them unchanged when Compose calls invoke with a
 * Composer and changed flags. switchId picks the target: 0 is the picker, 1 is the wheel, and any
 * other value is the layout. onDismiss is stored as a plain Function and cast in each branch. It
 * is cast to Function1 for the first two targets and to Function2 for the layout, so the caller
 * must pair switchId with a callback of the right arity.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.FullDateTimePickerKt;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateTimePickerLambda implements kotlin.jvm.functions.Function2 {
    public final int switchId;
    public final long initialValue;
    public final long minValue;
    public final long maxValue;
    public final int startField;
    public final int endField;
    public final Function1 onChange;
    /**
     * The arity this callback needs depends on switchId. A wrong pairing fails with
     * ClassCastException inside invoke, not at construction.
     */
    public final Function onDismiss;
    public final int flags;
    public final int extraFlags;

    public DateTimePickerLambda(long initialValue, long minValue, long maxValue, int startField, int endField, Function1 onChange, Function onDismiss, int flags, int extraFlags, int switchId) {
        this.switchId = switchId;
        this.initialValue = initialValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.startField = startField;
        this.endField = endField;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        switch (this.switchId) {
            case 0:
                Composer composer1 = (Composer) composer;
                // Unboxing throws NullPointerException on a null changed value; the same holds in
                // each branch.
                int changedInt = (Integer) changed;
                result = FullDateTimePickerKt.renderDateTimePicker(this.initialValue, this.minValue, this.maxValue, this.startField, this.endField, this.onChange, (Function1) this.onDismiss, this.flags, this.extraFlags, composer1, changedInt);
                break;
            case 1:
                Composer composer2 = (Composer) composer;
                int changedInt2 = (Integer) changed;
                result = FullDateTimePickerKt.renderDateTimeWheel(this.initialValue, this.minValue, this.maxValue, this.startField, this.endField, this.onChange, (Function1) this.onDismiss, this.flags, this.extraFlags, composer2, changedInt2);
                break;
            // Reached for switchId 2 and for any value other than 0 or 1.
            default:
                Composer composer3 = (Composer) composer;
                int changedInt3 = (Integer) changed;
                result = FullDateTimePickerKt.renderDateTimePickerLayout(this.initialValue, this.minValue, this.maxValue, this.startField, this.endField, this.onChange, (Function2) this.onDismiss, this.flags, this.extraFlags, composer3, changedInt3);
                break;
        }
        return result;
    }
}
