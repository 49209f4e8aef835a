/*
 * Builds a lookup table from MessageDuration ordinals to case numbers: 1 for Indefinite, 2 for
 * Long and 3 for Short.
 */
package unnamed;

public abstract class IndefiniteLongShortSwitchMap {
    // Maps MessageDuration ordinals to switch case indices.
    public static final int[] $SwitchMap$unnamed$MessageDuration;

    static {
        // Ordinals not listed keep 0. Each NoSuchFieldError is swallowed, so a missing constant
        // leaves its slot at 0 instead of failing class initialization.
        int[] ordinals = new int[MessageDuration.values().length];
        try {
            ordinals[MessageDuration.Indefinite.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageDuration.Long.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageDuration.Short.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MessageDuration = ordinals;
    }
}
