/*
 * Maps TriState ordinals to switch case numbers: NotInitialized to 1 and every other ordinal to 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$InitState;

    static {
        int[] map = new int[TriState.values().length];
        try {
            map[TriState.NotInitialized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$InitState = map;
    }
}
