/*
 * Two-component vector whose v1 and v2 both start as NaN.
 */
package unnamed;

public final class UnsetOffset extends AnimationVector2Base {
    public UnsetOffset() {
        this.v1 = Float.NaN;
        this.v2 = Float.NaN;
    }
}
