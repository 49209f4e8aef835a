/*
 * Gives each ChartType a small case number, from BAR as 1 to SCATTER as 9, so a switch over chart
 * types can branch on a dense int table indexed by ordinal. Ordinals not listed keep the array's
 * default 0.
 */
package unnamed;

public abstract class ChartTypeSwitchMap4 {
    public static final int[] $SwitchMap$unnamed$ChartType;

    static {
        // The array is sized by the enum's current constant count. Each store sits in its own try,
        // so a constant missing at run time raises NoSuchFieldError, which is swallowed. That slot
        // is left 0 and class loading still succeeds.
        int[] array = new int[ChartType.values().length];
        try {
            array[ChartType.BAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            array[ChartType.WATERFALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            array[ChartType.LINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            array[ChartType.AREA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            array[ChartType.RADAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            array[ChartType.AREA_RANGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            array[ChartType.BUBBLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            array[ChartType.PACKED_BUBBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            array[ChartType.SCATTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ChartType = array;
    }
}
