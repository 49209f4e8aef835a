/*
 * Maps IndicatorType ordinals to case numbers, ExpandIndicator to 1 and ExpandOrCollapseIndicator
 * to 2; other constants keep 0, and a constant missing at run time is skipped.
 */
package unnamed;

public abstract class IndicatorSwitchMap {
    public static final int[] $SwitchMap$unnamed$IndicatorType;

    static {
        int[] iArr = new int[IndicatorType.values().length];
        try {
            iArr[IndicatorType.ExpandIndicator.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[IndicatorType.ExpandOrCollapseIndicator.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$IndicatorType = iArr;
    }
}
