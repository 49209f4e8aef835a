/*
 * Adapter for composable content. Each instance holds an index, an enabled flag and a colour
 * provider. invoke passes these, with the Composer and the Integer argument, to one of three
 * FullDateTimePickerKt content functions chosen by the index.
 */
package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;
import com.zoho.dashboards.components.TimeSlicerColorProvider;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DateTimePickerInvoker2 implements Function2 {
    public final int index;
    public final boolean enabled;
    public final TimeSlicerColorProvider colorProvider;

    public DateTimePickerInvoker2(boolean z, TimeSlicerColorProvider timeSlicerColorProvider, int i) {
        this.index = i;
        this.enabled = z;
        this.colorProvider = timeSlicerColorProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        TimeSlicerColorProvider colorProvider = this.colorProvider;
        boolean z = this.enabled;
        // The two arguments are cast to Composer and Integer. A null Integer throws
        // NullPointerException when it is unboxed.
        Composer h = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Index 0 chooses the combined picker, 1 the date picker, and any other index the time
        // picker.
        switch (i) {
            case 0:
                return FullDateTimePickerKt.dateTimePickerContent(z, colorProvider, h, intValue);
            case 1:
                return FullDateTimePickerKt.datePickerContent(z, colorProvider, h, intValue);
            default:
                return FullDateTimePickerKt.timePickerContent(z, colorProvider, h, intValue);
        }
    }
}
