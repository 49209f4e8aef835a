/*
 * Wraps a call to AnimatorUtil.composeDisplayContent as a two-argument function taking a Composer
 * and an int of change flags, and returns Unit. The captured scroll state, card sizes, effects
 * list, host colour and force flag are stored once and passed unchanged on every call. $$changed
 * chooses the path: 0 lets the caller's flags decide whether to compose or skip, while any other
 * value always composes with flags rebuilt from the constant 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardComposableLambda implements Function2 {
    /**
     * Set to 0 by the six-argument constructor and 1 by the seven-argument one; invoke switches on
     * it.
     */
    public final int $$changed;
    public final boolean $$forceCompose;
    public final DisplayContentState $columnScrollState;
    public final int $desiredCardHeight;
    public final ArrayList $effects;
    public final long $hostColor;
    public final int $minCardWidth;

    // Recompose variant: the trailing int only selects this constructor.
    public DashboardComposableLambda(DisplayContentState columnScrollState, int desiredCardHeight, int minCardWidth, ArrayList effects, long hostColor, boolean forceCompose, int changed) {
        this.$$changed = 1;
        this.$columnScrollState = columnScrollState;
        this.$desiredCardHeight = desiredCardHeight;
        this.$minCardWidth = minCardWidth;
        this.$effects = effects;
        this.$hostColor = hostColor;
        this.$$forceCompose = forceCompose;
    }

    public DashboardComposableLambda(DisplayContentState columnScrollState, int desiredCardHeight, int minCardWidth, ArrayList effects, long hostColor, boolean forceCompose) {
        this.$$changed = 0;
        this.$columnScrollState = columnScrollState;
        this.$desiredCardHeight = desiredCardHeight;
        this.$minCardWidth = minCardWidth;
        this.$effects = effects;
        this.$hostColor = hostColor;
        this.$$forceCompose = forceCompose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$$changed) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be a boxed Integer, or the unboxing cast throws ClassCastException.
                int intValue = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // The two arguments come from the low two bits of the caller's flags; for example,
                // intValue 2 gives S(0, false) and intValue 3 gives S(1, true).
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {

                    AnimatorUtil.composeDisplayContent(this.$columnScrollState, this.$desiredCardHeight, this.$minCardWidth, this.$effects, this.$hostColor, this.$$forceCompose, composerImpl, 0);
                } else {
                    // When S returns false nothing is composed, and the Composer moves past the
                    // rest of the current group.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                // This path ignores obj2 entirely.
                Composer composer2 = (Composer) obj;
                // The flags passed on come from the constant 1, not from the caller, so the skip
                // check above is never made here.
                int changedFlags = ComposeFlags.updateChangedFlags(1);

                AnimatorUtil.composeDisplayContent(this.$columnScrollState, this.$desiredCardHeight, this.$minCardWidth, this.$effects, this.$hostColor, this.$$forceCompose, composer2, changedFlags);
                return unit;
        }
    }
}
