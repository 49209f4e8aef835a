package unnamed;

import kotlin.enums.EnumEntries;

public enum PivotValueType {
    Data,
    SubTotal,
    RowGrandTotal,
    ColumnGrandTotal;

    /**
     * Built once from values(), so entries follow declaration order, with Data first.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());

    PivotValueType() {
    }
}
