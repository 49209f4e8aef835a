/*
 * Maps each VisibilityOption constant's ordinal to a case number from 1 to 4 for switch
 * statements. Unlisted constants stay 0, and constants missing at runtime are skipped through the
 * NoSuchFieldError catches.
 */
package unnamed;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$unnamed$VisibilityOption;

    static {
        int[] mapping = new int[VisibilityOption.values().length];
        try {
            mapping[VisibilityOption.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisibilityOption.Clip.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisibilityOption.ExpandIndicator.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisibilityOption.ExpandOrCollapseIndicator.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VisibilityOption = mapping;
    }
}
