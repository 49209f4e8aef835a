/*
 * Maps ChangeOperation ordinals to case numbers: NO_OP to 1, ADD to 2, REMOVE to 3, and any other
 * constant to 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ChangeOperation;

    static {
        int[] ordinals = new int[ChangeOperation.values().length];
        // A NoSuchFieldError for one constant leaves only that slot at 0, and the remaining slots
        // are still filled.
        try {
            ordinals[ChangeOperation.NO_OP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChangeOperation.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChangeOperation.REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ChangeOperation = ordinals;
    }
}
