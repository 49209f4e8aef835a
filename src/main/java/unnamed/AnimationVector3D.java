/*
 * Three-component animation vector keeping v1, v2 and v3 in public mutable fields, addressed by
 * index 0 to 2 through get and set. newVector and reset both produce all-zero components.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
public final class AnimationVector3D extends AnimationVector {

    public float v1;

    public float v2;

    public float v3;

    public AnimationVector3D(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final int getSize() {
        return 3;
    }

    @Override
    public final float get(int index) {
        // Indexes 0, 1 and 2 map to v1, v2 and v3, and any other index reads as 0 instead of
        // throwing.
        if (index == 0) {
            return this.v1;
        }
        if (index == 1) {
            return this.v2;
        }
        if (index != 2) {
            return (float) 0;
        }
        return this.v3;
    }

    @Override
    public final void set(float value, int index) {
        if (index == 0) {
            this.v1 = value;
        } else {
            // Indexes other than 0, 1 and 2 are ignored without error, in line with get returning
            // 0 for them.
            if (index != 1) {
                if (index != 2) {
                    return;
                }
                this.v3 = value;
                return;
            }
            this.v2 = value;
        }
    }

    @Override
    public final AnimationVector newVector() {
        // A fresh zeroed vector of the same size, which callers can then fill through set.
        return new AnimationVector3D((float) 0, (float) 0, (float) 0);
    }

    @Override
    public final void reset() {
        this.v1 = (float) 0;
        this.v2 = (float) 0;
        this.v3 = (float) 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AnimationVector3D) {
            AnimationVector3D vector = (AnimationVector3D) other;
            // Equal only to another AnimationVector3D whose three components all compare equal
            // with the float == operator.
            if (vector.v1 == this.v1 && vector.v2 == this.v2 && vector.v3 == this.v3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // StringBuilderUtils.hashCombine receives v1's hash times 31, then v2 and 31, and v3's
        // hash is added to its result.
        return Float.hashCode(this.v3) + StringBuilderUtils.hashCombine(Float.hashCode(this.v1) * 31, this.v2, 31);
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.v1 + ", v2 = " + this.v2 + ", v3 = " + this.v3;
    }
}
