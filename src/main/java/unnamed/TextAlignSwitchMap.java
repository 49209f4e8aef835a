/*
 * Lookup tables that map the ordinals of Placement and TextAlignment constants to case numbers
 * starting at 1, for switch statements. Each table is sized to its enum's constant count at
 * runtime, so any ordinal not listed stays 0. Each entry is guarded by a NoSuchFieldError catch,
 * so a constant that is absent at runtime is skipped and class initialization does not fail.
 */
package unnamed;

public abstract class TextAlignSwitchMap {
    public static final int[] $SwitchMap$unnamed$Placement;
    public static final int[] $SwitchMap$unnamed$TextAlignment;

    static {
        // placementMapping[TOP_LEFT.ordinal()] holds 2 whatever TOP_LEFT's ordinal is, so the case
        // numbers do not depend on the enum's order.
        int[] placementMapping = new int[Placement.values().length];
        try {
            placementMapping[Placement.TOP_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            placementMapping[Placement.TOP_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            placementMapping[Placement.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            placementMapping[Placement.BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            placementMapping[Placement.BOTTOM_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            placementMapping[Placement.LEFT_CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            placementMapping[Placement.RIGHT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Placement = placementMapping;
        // Cases run from LEFT as 1 to JUSTIFY as 4; any other TextAlignment constant reads as 0,
        // which no case number uses.
        int[] alignmentMapping = new int[TextAlignment.values().length];
        try {
            alignmentMapping[TextAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMapping[TextAlignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMapping[TextAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMapping[TextAlignment.JUSTIFY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TextAlignment = alignmentMapping;
    }
}
