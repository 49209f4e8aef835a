/*
 * At class load, builds a table indexed by ordinal that maps DEFERRED, IMMEDIATE and EXCLUSIVE to
 * 1, 2 and 3; every other slot stays 0.
 */
package unnamed;

/**
 * Switch table for {@link TransactionType} ordinals.
 */
public abstract class UpdateModeSwitchMap {

    public static final int[] $SwitchMap$unnamed$TransactionType;

    static {
        int[] map = new int[TransactionType.values().length];
        // A NoSuchFieldError for a constant missing at runtime is swallowed, which leaves its slot
        // 0 instead of failing class initialization.
        try {
            map[TransactionType.DEFERRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionType.IMMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionType.EXCLUSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TransactionType = map;
    }
}
