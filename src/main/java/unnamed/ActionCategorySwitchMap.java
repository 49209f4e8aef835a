/*
 * Builds a lookup table from each ActionCategory ordinal to a case number from 1 to 6, which
 * switch statements over that enum index into; an ordinal with no entry keeps the default 0.
 */
package unnamed;

public abstract class ActionCategorySwitchMap {
    public static final int[] $SwitchMap$unnamed$ActionCategory;

    static {
        // The array is sized from values(), so every ordinal is in range. Each store has its own
        // try, so a constant missing at run time raises NoSuchFieldError for that store alone, and
        // the other stores still run.
        int[] map = new int[ActionCategory.values().length];
        try {
            map[ActionCategory.GENERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionCategory.ManageUserActions.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionCategory.AccountActions.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionCategory.DataSync.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionCategory.Comments.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionCategory.Warning.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ActionCategory = map;
    }
}
