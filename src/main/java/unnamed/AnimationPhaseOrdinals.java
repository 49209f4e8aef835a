/*
 * Builds a table from AnimationPhase ordinals to switch case numbers 1 to 3; a phase not listed
 * keeps 0.
 */
package unnamed;

public abstract class AnimationPhaseOrdinals {
    public static final int[] $SwitchMap$unnamed$AnimationPhase;

    static {
        int[] ordinals = new int[AnimationPhase.values().length];
        // A NoSuchFieldError skips only that constant and leaves its slot at 0.
        try {
            ordinals[AnimationPhase.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnimationPhase.PreEnter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnimationPhase.PostExit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AnimationPhase = ordinals;
    }
}
