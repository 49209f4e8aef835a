/*
 * Maps each SharingCommand ordinal to a 1-based case number for switch statements: START 1, STOP
 * 2, STOP_AND_RESET_REPLAY_CACHE 3; a NoSuchFieldError leaves that slot 0.
 */
package unnamed;

public abstract class CommandSwitchMap {
    public static final int[] $SwitchMap$unnamed$SharingCommand;

    static {
        int[] map = new int[SharingCommand.values().length];
        try {
            map[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$SharingCommand = map;
    }
}
