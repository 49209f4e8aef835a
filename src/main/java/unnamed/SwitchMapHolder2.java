/*
 * Holds tables that turn enum constants into small case numbers for int switches. One is indexed
 * by BarLayoutMode ordinal (DataAndBar 1, BarAndData 2, OverLapped 3). The other is indexed by
 * PivotValueType ordinal (RowGrandTotal 1, ColumnGrandTotal 2, Data 3, SubTotal 4). Any constant
 * not listed keeps 0.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$DataBarPosition;
    public static final int[] $SwitchMap$unnamed$PivotCellType;

    static {
        // Each store sits in its own try, so a constant that is absent at run time only leaves its
        // own slot at 0 while the other slots are still filled.
        int[] array = new int[BarLayoutMode.values().length];
        try {
            array[BarLayoutMode.DataAndBar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            array[BarLayoutMode.BarAndData.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            array[BarLayoutMode.OverLapped.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DataBarPosition = array;
        int[] cellTypes = new int[PivotValueType.values().length];
        try {
            cellTypes[PivotValueType.RowGrandTotal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cellTypes[PivotValueType.ColumnGrandTotal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cellTypes[PivotValueType.Data.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cellTypes[PivotValueType.SubTotal.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PivotCellType = cellTypes;
    }
}
