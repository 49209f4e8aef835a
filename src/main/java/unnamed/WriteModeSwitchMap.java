/*
 * Maps each WriteMode ordinal to a case number (LIST 1, MAP 2, POLY_OBJ 3, OBJ 4) and leaves 0 for
 * any other constant, for switches over WriteMode.
 */
package unnamed;

public abstract class WriteModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$WriteMode;

    static {
        int[] modes = new int[WriteMode.values().length];
        // Each entry is guarded, so a constant absent at run time leaves its slot 0 instead of
        // failing class initialization.
        try {
            modes[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$WriteMode = modes;
    }
}
