/*
 * Two-argument function that stores the arguments of one of three composable calls and replays
 * that call when invoked with a Composer and an int. The constructor's parameter order fixes the
 * variant: (boolean, String, long, Function0) gives 0 and renderDelayedAction, (ListItemModel,
 * ChartDataSet, boolean, long) gives 1 and renderItemContent, and (long, boolean, Function1,
 * String) gives 2 and FolderToggle. primary and secondary hold different types per variant and are
 * cast back in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamBoundFunction implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final long delayMillis;
    /**
     * Stored changed flags; invoke sets bit 0 and passes them through UiUtils.spreadBits before
     * each call.
     */
    public final int changedFlags;

    public ParamBoundFunction(ListItemModel itemModel, ChartDataSet dataSet, boolean bl, long l, int n) {
        // Variant 1 relies on primary being a ListItemModel and secondary a ChartDataSet when
        // invoke casts them back.
        this.variant = 1;
        this.primary = itemModel;
        this.secondary = dataSet;
        this.enabled = bl;
        this.delayMillis = l;
        this.changedFlags = n;
    }

    public ParamBoundFunction(boolean bl, String string, long l, Function0 function0, int n) {
        this.variant = 0;
        this.enabled = bl;
        this.primary = string;
        this.delayMillis = l;
        this.secondary = function0;
        this.changedFlags = n;
    }

    public ParamBoundFunction(long l, boolean bl, Function1 function1, String string, int n) {
        this.variant = 2;
        this.delayMillis = l;
        this.enabled = bl;
        this.secondary = function1;
        this.primary = string;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.variant;
        Unit unit = Unit.INSTANCE;
        int n2 = this.changedFlags;
        Object object3 = this.primary;
        Object object4 = this.secondary;
        switch (n) {
            case 0: {
                // The first argument is cast to Composer. The int second argument is only
                // null-checked; the stored flags are used in its place.
                object = (Composer)object;
                ((Integer)object2).getClass();
                // OR-ing with 1 forces the low bit on, so stored flags 6 become 7 before
                // spreadBits.
                n = UiUtils.spreadBits(n2 | 1);
                AppCoroutines.renderDelayedAction(this.enabled, (String)object3, this.delayMillis, (Function0)object4, (Composer)object, n);
                return unit;
            }
            case 1: {
                object = (Composer)object;
                ((Integer)object2).getClass();
                n = UiUtils.spreadBits(n2 | 1);
                ComposeListItemsKt.renderItemContent((ListItemModel)object3, (ChartDataSet)object4, this.enabled, this.delayMillis, (Composer)object, n);
                return unit;
            }
            // Any variant other than 0 or 1 goes to FolderToggle; only the third constructor sets
            // 2.
            default:
        }
        object = (Composer)object;
        ((Integer)object2).getClass();
        n = UiUtils.spreadBits(n2 | 1);
        ComposeWidgets.FolderToggle(this.delayMillis, this.enabled, (Function1)object4, (String)object3, (Composer)object, n);
        return unit;
    }
}
