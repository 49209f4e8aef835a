/*
 * Builds, at class load, an int array indexed by TriState ordinal in which NotInitialized maps to
 * 1 and every other slot holds 0.
 */
package unnamed;

/* Maps InitState constants to switch case indices. */
public abstract class StateSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$InitState;

    static {
        int[] iArr = new int[TriState.values().length];
        try {
            iArr[TriState.NotInitialized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$InitState = iArr;
    }
}
