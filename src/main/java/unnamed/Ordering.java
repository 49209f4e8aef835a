/*
 * Base for ordering results that combine two order keys and report a sign, with shared natural,
 * descending (-1) and ascending (1) instances.
 */
package unnamed;

public abstract class Ordering {
    public static final ActiveOrdering NATURAL = new ActiveOrdering();
    public static final ResolvedOrdering DESCENDING_UNIT = new ResolvedOrdering(-1);
    public static final ResolvedOrdering ASCENDING_UNIT = new ResolvedOrdering(1);

    public abstract Ordering combine(OrderKey lhs, OrderKey rhs);

    public abstract int signum();
}
