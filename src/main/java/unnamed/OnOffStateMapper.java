/*
 * Table mapping ToggleState ordinals to fixed case numbers: On is 1, Indeterminate is 2 and Off is
 * 3, while any other constant stays 0.
 */
package unnamed;

public abstract class OnOffStateMapper {
    public static final int[] $SwitchMap$unnamed$ToggleState;

    static {
        int[] is = new int[ToggleState.values().length];
        // Each slot is guarded by NoSuchFieldError, so a missing constant leaves its slot at 0 and
        // class initialization does not fail.
        try {
            is[ToggleState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToggleState.Indeterminate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToggleState.Off.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ToggleState = is;
    }
}
