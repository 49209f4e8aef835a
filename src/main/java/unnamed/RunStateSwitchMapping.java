/*
 * Lookup from a run state's ordinal to a case number, RUNNING to 1 and FINISHED to 2; every other
 * state stays at 0.
 */
package unnamed;

public abstract class RunStateSwitchMapping {
    public static final int[] $SwitchMap$unnamed$RunState = new int[RunState.values().length];

    static {
        try {
            $SwitchMap$unnamed$RunState[RunState.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$RunState[RunState.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
