/*
 * Four kinds of pivot value, with an EnumEntries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PivotValueType {
    Data,
    SubTotal,
    RowGrandTotal,
    ColumnGrandTotal;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    PivotValueType() {
    }
}
