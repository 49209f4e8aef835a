/*
 * Animation spec that repeats an inner spec forever. The constructor rejects inner specs whose
 * timing is all zero. convert vectorizes the inner spec and wraps it in a RepeatingAnimationSpec
 * with the same repeat mode and start offset. Equality and hashing cover all three fields.
 */
package unnamed;

public final class InfiniteRepeatSpec implements Converter {
    public final ComponentFactory animationSpec;
    public final RestartMode repeatMode;
    public final long startOffset;

    public InfiniteRepeatSpec(ComponentFactory animationSpec, RestartMode repeatMode, long startOffset) {
        this.animationSpec = animationSpec;
        this.repeatMode = repeatMode;
        this.startOffset = startOffset;
        // An animation without any duration cannot be repeated infinitely.
        if (animationSpec instanceof TweenAnimation) {
            TweenAnimation tweenAnimation = (TweenAnimation) animationSpec;
            // A tween passes if either its duration or its delay is non-zero. A tween with 0
            // duration and 0 delay falls through to the error.
            if (tweenAnimation.durationMillis != 0 || tweenAnimation.delayMillis != 0) {
                return;
            }
        } else if (animationSpec instanceof SnapAnimation ? ((SnapAnimation) animationSpec).delayMillis != 0 : !(animationSpec instanceof KeyframesAnimation) || ((KeyframesAnimation) animationSpec).config.durationMillis != 0) {
            return;
        }
        Checks.illegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
        // If illegalArgument ever returned, throw null would raise NullPointerException, so
        // construction never completes for a zero-time spec.
        throw null;
    }

    @Override // unnamed.Converter
    public final StateHolder3 convert(RouteRequest vectorConverter) {
        return new RepeatingAnimationSpec(this.animationSpec.vectorize(vectorConverter), this.repeatMode, this.startOffset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InfiniteRepeatSpec) {
            InfiniteRepeatSpec infiniteRepeatSpec = (InfiniteRepeatSpec) obj;
            if (infiniteRepeatSpec.animationSpec.equals(this.animationSpec) && infiniteRepeatSpec.repeatMode == this.repeatMode && infiniteRepeatSpec.startOffset == this.startOffset) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds spec, then mode, then offset with multiplier 31, using the same fields as equals.
        return Long.hashCode(this.startOffset) + ((this.repeatMode.hashCode() + (this.animationSpec.hashCode() * 31)) * 31);
    }
}
