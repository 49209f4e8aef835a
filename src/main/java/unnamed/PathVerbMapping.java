/*
 * Maps each PathVerb to a fixed case number from 1 to 9 for use in switch statements, independent
 * of how the enum orders its constants. The table is indexed by ordinal, and slots never written
 * stay 0, meaning no case. Each store sits in its own try, so a constant missing at run time is
 * skipped instead of failing class initialization.
 */
package unnamed;

public abstract class PathVerbMapping {
    public static final int[] $SwitchMap$unnamed$PathVerb;

    static {
        // Sized from values(), so every ordinal has a slot.
        int[] map = new int[PathVerb.values().length];
        try {
            map[PathVerb.MOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PathVerb.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PathVerb.LINE_VERTICAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PathVerb.LINE_HORIZONTAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PathVerb.QUAD_BROKEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PathVerb.QUAD_SMOOTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PathVerb.CUBE_BROKEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PathVerb.CUBE_SMOOTH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PathVerb.CLOSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PathVerb = map;
    }
}
