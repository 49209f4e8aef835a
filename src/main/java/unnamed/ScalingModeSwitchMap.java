/*
 * Maps each ScalingMode ordinal to case numbers 1 to 3 with no guard, so a missing constant fails
 * class initialization.
 */
package unnamed;

public abstract class ScalingModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ScalingMode;

    static {
        int[] switchMap = new int[ScalingMode.values().length];
        switchMap[ScalingMode.RESPECT_PERFORMANCE.ordinal()] = 1;
        switchMap[ScalingMode.IGNORE.ordinal()] = 2;
        switchMap[ScalingMode.RESPECT_ALL.ordinal()] = 3;
        $SwitchMap$unnamed$ScalingMode = switchMap;
    }
}
