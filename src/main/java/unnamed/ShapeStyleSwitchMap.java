/*
 * Maps ChartStyle ordinals to case numbers 1 to 3 (PILL, BAR, EXPANDED) for a switch, swallowing
 * NoSuchFieldError so a missing constant leaves its slot 0.
 */
package unnamed;

public abstract class ShapeStyleSwitchMap {

    public static final int[] $SwitchMap$unnamed$ShapeStyle;

    static {
        int[] array = new int[ChartStyle.values().length];

        try {
            array[ChartStyle.PILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[ChartStyle.BAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[ChartStyle.EXPANDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$ShapeStyle = array;

    }
}
