/*
 * Function1 callback that takes a PackedSize, with behaviour chosen by index. Case 0 converts the
 * low 32 bits to a density-independent value and stores it under the column name in a copy of the
 * state's map, then writes the copy back. Every other index delegates to updateColumnWidth.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class CellSizeUpdater implements Function1 {
    public final int index;
    public final DensityScale layoutInfo;
    public final ColumnInfo column;
    public final MutableState state;

    public CellSizeUpdater(MutableState mutableState3, ColumnInfo columnInfo, DensityScale densityScale, int i) {
        this.index = i;
        this.state = mutableState3;
        this.column = columnInfo;
        this.layoutInfo = densityScale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        DensityScale densityScale = this.layoutInfo;
        ColumnInfo columnInfo = this.column;
        MutableState mutableState3 = this.state;
        PackedSize packedSize = (PackedSize) obj;
        switch (i) {
            case 0:
                Map map = MapsKt.toMutableMap((Map) mutableState3.getValue());
                // The low 32 bits are read as an int and divided by density. Example: 300 with
                // density 2.0 stores 150. The map is copied first so the state receives a new
                // instance.
                map.put(columnInfo.name, Float.valueOf(((int) (packedSize.packed & 0xffffffffL)) / densityScale.getDensity()));
                mutableState3.setValue(map);
                return Unit.INSTANCE;
            default:
                return ZDTableViewKt.updateColumnWidth(mutableState3, columnInfo, densityScale, packedSize);
        }
    }
}
