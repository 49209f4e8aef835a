/*
 * One-argument callback for a date-range editor. It unboxes the incoming value as a Double and
 * forwards it, together with the stored callback and range state, to the start-change handler when
 * mode is 0 and to the end-change handler otherwise.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.filter.ui.editor.DateRangeFilterEditorKt;

import kotlin.jvm.functions.Function1;

public final class DateRangeFilterFunction implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final RangeState filter;

    public DateRangeFilterFunction(Function1 function1, RangeState rangeState, int i) {
        this.mode = i;
        this.callback = function1;
        this.filter = rangeState;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Double fails this cast before any handler runs.
        double doubleValue = ((Double) obj).doubleValue();
        switch (this.mode) {
            case 0:
                return DateRangeFilterEditorKt.onStartChanged(this.callback, this.filter, doubleValue);
            default:
                return DateRangeFilterEditorKt.onEndChanged(this.callback, this.filter, doubleValue);
        }
    }
}
