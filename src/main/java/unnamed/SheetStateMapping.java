/*
 * Maps each SheetValue ordinal to a switch index: Hidden 1, PartiallyExpanded 2, Expanded 3. Any
 * other slot stays 0.
 */
package unnamed;

public abstract class SheetStateMapping {
    public static final int[] $SwitchMap$unnamed$SheetValue;

    static {
        int[] mapping = new int[SheetValue.values().length];
        // Each lookup is guarded, so a constant missing at run time leaves its slot at 0 instead
        // of failing class load.
        try {
            mapping[SheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SheetValue.PartiallyExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SheetValue.Expanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$SheetValue = mapping;
    }
}
