/*
 * Two-component vector whose constructor sets the inherited v1 and v2 fields.
 */
package unnamed;

public final class AnimationVector2D2 extends AnimationVector2Base {
    public AnimationVector2D2(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}
