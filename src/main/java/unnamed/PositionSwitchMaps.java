/*
 * Builds two lookup tables from enum ordinals to case numbers: AnchorPosition constants to 1
 * through 7 and TextAlignment constants to 1 through 4, in the order listed.
 */
package unnamed;

public abstract class PositionSwitchMaps {
    public static final int[] $SwitchMap$unnamed$AnchorPosition;
    public static final int[] $SwitchMap$unnamed$TextAlignment;

    static {
        // The array is sized to every constant, so any constant not listed keeps 0; for example
        // TOP_RIGHT maps to 3 wherever its ordinal falls.
        int[] iArr = new int[AnchorPosition.values().length];
        try {
            // Catching NoSuchFieldError leaves a slot at 0 when a constant is missing at run time,
            // instead of failing class initialization.
            iArr[AnchorPosition.TOP_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.TOP_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.BOTTOM_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.LEFT_CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.RIGHT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AnchorPosition = iArr;
        // Same scheme for TextAlignment: LEFT 1, RIGHT 2, CENTER 3, JUSTIFY 4.
        int[] iArr2 = new int[TextAlignment.values().length];
        try {
            iArr2[TextAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[TextAlignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[TextAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[TextAlignment.JUSTIFY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TextAlignment = iArr2;
    }
}
