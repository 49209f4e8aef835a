/*
 * Range endpoint that sits just above its value. As a lower bound it prints as "(v", as an upper
 * bound it prints as "v]", and isLessThan holds only for values strictly above it.
 */
package unnamed;

public final class ExclusiveEndpoint extends RangeBound {
    @Override
    public final void appendAsLowerBound(StringBuilder builder) {
        builder.append('(');
        builder.append(endpoint);
    }

    @Override
    public final int hashCode() {
        return ~endpoint.hashCode();
    }

    @Override
    public final void appendAsUpperBound(StringBuilder builder) {
        builder.append(endpoint);
        builder.append(']');
    }

    @Override
    public final boolean isLessThan(Comparable value) {
        ComparableRange empty = ComparableRange.EMPTY;
        // For an endpoint of 5, a value of 7 gives true and a value of 5 gives false.
        return endpoint.compareTo(value) < 0;
    }

    @Override
    public final String toString() {
        return "/" + endpoint + "\\";
    }

    public ExclusiveEndpoint(Comparable endpoint) {
        super(endpoint);
    }
}
