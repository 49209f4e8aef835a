/*
 * Extends AnimationVector2Base with a mutable animation spec and a float progress value.
 */
package unnamed;

public final class FloatAnimationHolder extends AnimationVector2Base {

    public AnimationSpecData animationSpec;

    public float progressValue;
}
