/*
 * Lookup table from AnchorPosition ordinal to switch case numbers 1 to 9. Each assignment is
 * guarded against NoSuchFieldError, so an absent constant, like any constant not listed, leaves
 * its slot at 0.
 */
package unnamed;

public abstract class SortMapping {

    public static final int[] $SwitchMap$unnamed$AnchorPosition;

    static {
        int[] mapping = new int[AnchorPosition.values().length];
        try {
            mapping[AnchorPosition.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnchorPosition.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnchorPosition.BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnchorPosition.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnchorPosition.LEFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnchorPosition.TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnchorPosition.RIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnchorPosition.BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnchorPosition.CENTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AnchorPosition = mapping;
    }
}
