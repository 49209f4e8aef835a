/*
 * An immutable interval of Comparable values bounded by two cut objects. The range is checked when
 * it is built and can test membership. Equality is by value, and its text has the form
 * lower..upper, with each cut writing its own bound.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ComparableRange implements Serializable {
    public static final ComparableRange ALL = new ComparableRange(LowerCut.BELOW_ALL, LowerCut.ABOVE_ALL);
    public final RangeCut start;
    public final RangeCut endInclusive;

    /**
     * Both ends must be non-null; requireNonNull throws NullPointerException otherwise.
     */
    public static ComparableRange of(Comparable c, Comparable c2) {
        LowerCut lowerCut = new LowerCut(Objects.requireNonNull(c), 2);
        UpperCut upperCut = new UpperCut(Objects.requireNonNull(c2));
        return new ComparableRange(lowerCut, upperCut);
    }

    /**
     * The getClass call rejects a null argument with NullPointerException; a value is inside when
     * the start cut lies below it and the end cut does not.
     */
    public final boolean contains(Comparable comparable) {
        comparable.getClass();
        return this.start.isLessThan(comparable) && !this.endInclusive.isLessThan(comparable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ComparableRange) {
            ComparableRange comparableRange = (ComparableRange) obj;
            if (this.start.equals(comparableRange.start) && this.endInclusive.equals(comparableRange.endInclusive)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.start.hashCode() * 31) + this.endInclusive.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(16);
        this.start.describeAsLowerBound(sb);
        sb.append("..");
        this.endInclusive.describeAsUpperBound(sb);
        return sb.toString();
    }

    /**
     * Rejects a start cut after the end cut, a start of ABOVE_ALL, or an end of BELOW_ALL, and
     * reports the range text through ErrorReporter2; if fail returns, throw null still ends
     * construction with NullPointerException.
     */
    public ComparableRange(RangeCut cut, RangeCut cut2) {
        cut.getClass();
        this.start = cut;
        cut2.getClass();
        this.endInclusive = cut2;
        if (cut.compareTo(cut2) <= 0 && cut != LowerCut.ABOVE_ALL && cut2 != LowerCut.BELOW_ALL) {
            return;
        }
        StringBuilder sb = new StringBuilder(16);
        cut.describeAsLowerBound(sb);
        sb.append("..");
        cut2.describeAsUpperBound(sb);
        ErrorReporter2.fail("Invalid range: ".concat(sb.toString()));
        throw null;
    }
}
