/*
 * Closed float range start..endInclusive that compares its bounds as floats. Every range whose
 * start exceeds its end counts as one empty value, both in equality and in hashing.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

public final class FloatRange2
implements ClosedFloatingPointRange {
    public final float _start;
    public final float _endInclusive;

    public FloatRange2(float start, float endInclusive) {
        super();
        this._start = start;
        this._endInclusive = endInclusive;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = object instanceof FloatRange2;
        boolean v = false;
        if (bl) {
            // Two empty ranges are equal regardless of their bounds
            if (!this.isEmpty() || !((FloatRange2)object).isEmpty()) {
                bl = this._start == ((FloatRange2)object)._start;
                v = false;
                if (bl) {
                    v = this._endInclusive == ((FloatRange2)object)._endInclusive ? true : false;
                }
            } else {
                v = true;
            }
        }
        return v;
    }

    /**
     * Both arguments must be Numbers, since they are cast and compared as floats; any other
     * argument fails the cast.
     */
    @Override
    public final boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        float f = ((Number)comparable).floatValue();
        float f2 = ((Number)comparable2).floatValue();
        return f <= f2;
    }

    @Override
    public final int hashCode() {
        int n;
        if (this.isEmpty()) {
            n = -1;
        } else {
            n = Float.valueOf(this._start).hashCode();
            n = n * 31 + Float.valueOf(this._endInclusive).hashCode();
        }
        return n;
    }

    @Override
    public final Comparable getStart() {
        return this._start;
    }

    /**
     * A value is in the range when start <= value <= end, compared as floats.
     */
    @Override
    public final boolean contains(Comparable value) {
        return lessThanOrEquals(getStart(), value) && lessThanOrEquals(value, getEndInclusive());
    }

    @Override
    public final boolean isEmpty() {
        boolean bl = true;
        if (this._start <= this._endInclusive) {
            bl = false;
        }
        return bl;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(this._endInclusive);
    }

    @Override
    public final String toString() {
        return this._start + ".." + this._endInclusive;
    }
}
