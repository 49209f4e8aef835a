/*
 * Handles a size callback for one column, chosen by mode. Mode 0 stores the size in a list held in
 * Compose state; any other mode hands off to ZDPivotViewKt.updateColumnSize.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotViewKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class PivotColumnUpdater implements Function1 {
    public final int mode;
    public final int index;
    public final MutableState state;

    /**
     * Arguments come in the order index, state, mode, not the field order.
     */
    public PivotColumnUpdater(int i, MutableState mutableState3, int i2) {
        this.mode = i2;
        this.index = i;
        this.state = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        MutableState mutableState3 = this.state;
        int i3 = this.index;
        PackedSize packedSize = (PackedSize) obj;
        switch (i) {
            case 0:
                // Copying into a new list and writing it back gives the state a new value. An
                // index outside the list leaves the state untouched.
                ArrayList mutableList = ListUtils.toMutableList((Collection) ((List) mutableState3.getValue()));
                if (i3 >= 0 && i3 < mutableList.size()) {
                    // Only the low 32 bits of the packed size are used. For example, packed
                    // 0x0000006400000032 gives 50 before the dp conversion.
                    int dpInt = (int) UiUtils.toDpInt((int) (packedSize.packed & 4294967295L));
                    mutableList.set(i3, Integer.valueOf(dpInt));
                    mutableState3.setValue(mutableList);
                }
                return Unit.INSTANCE;
            default:
                return ZDPivotViewKt.updateColumnSize(i3, mutableState3, packedSize);
        }
    }
}
