/*
 * Builds lookup tables that turn the ordinal of a Placement, HorizontalAlignment or EdgePosition
 * constant into a small 1-based case number. Switch code can then branch on fixed numbers whatever
 * the declaration order of the constants. Ordinals not listed keep 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$Placement;
    public static final int[] $SwitchMap$unnamed$HorizontalAlignment;
    public static final int[] $SwitchMap$unnamed$EdgePosition;

    static {
        int[] placementMap = new int[Placement.values().length];
        // Each entry sits in its own try block. If a named constant is absent at run time, the
        // NoSuchFieldError is swallowed, that slot stays 0, and the other entries are still
        // filled.
        try {
            placementMap[Placement.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            placementMap[Placement.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            placementMap[Placement.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            placementMap[Placement.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            placementMap[Placement.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Each table is assigned to its field only after it is fully filled, during class
        // initialization.
        $SwitchMap$unnamed$Placement = placementMap;
        // Case numbers restart at 1 for each enum.
        int[] horizontalMap = new int[HorizontalAlignment.values().length];
        try {
            horizontalMap[HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            horizontalMap[HorizontalAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            horizontalMap[HorizontalAlignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$HorizontalAlignment = horizontalMap;
        int[] edgeMap = new int[EdgePosition.values().length];
        try {
            edgeMap[EdgePosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            edgeMap[EdgePosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            edgeMap[EdgePosition.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            edgeMap[EdgePosition.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$EdgePosition = edgeMap;
    }
}
