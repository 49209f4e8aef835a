/*
 * Holds a mutable pair of floats as a two-component animation vector, with index 0 for v1 and
 * index 1 for v2. Reads of any other index return 0 and writes to any other index are ignored, so
 * the vector never grows past two slots. Equality and hash both use the two components.
 * newZeroVector returns a fresh instance each time, so resetting or setting one vector never
 * changes another.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
public final class AnimationVector2D extends AnimationVector {
    public float v1;
    public float v2;

    public AnimationVector2D(float f, float f2) {
        this.v1 = f;
        this.v2 = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AnimationVector2D) {
            AnimationVector2D animationVector2D = (AnimationVector2D) obj;
            if (animationVector2D.v1 == this.v1 && animationVector2D.v2 == this.v2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final float get(int i) {
        if (i == 0) {
            return this.v1;
        }
        if (i != 1) {
            return 0.0f;
        }
        return this.v2;
    }

    @Override
    public final int getSize() {
        return 2;
    }

    @Override
    public final int hashCode() {
        // Combines the components as 31*hash(v1)+hash(v2), so (1,2) and (2,1) usually hash
        // differently.
        return Float.hashCode(this.v2) + (Float.hashCode(this.v1) * 31);
    }

    @Override
    public final AnimationVector newZeroVector() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override
    public final void set(float f, int i) {
        if (i == 0) {
            this.v1 = f;
        } else {
            if (i != 1) {
                return;
            }
            this.v2 = f;
        }
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
