/*
 * Immutable pair of an end state and an end reason, returned as one value. toString prints the
 * reason before the state.
 */
package unnamed;

public final class AnimationResult {
    public final EndState endState;
    public final EndReason endReason;

    public AnimationResult(EndState endState, EndReason endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }
}
