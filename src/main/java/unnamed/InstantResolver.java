/*
 * Finds the position of one coordinate space relative to another after the implementer normalizes
 * each side. When one side is a StringsJVM, the other is measured from it. When only the second
 * side is the reference, both packed float halves of the result are negated by flipping their sign
 * bits.
 */
package unnamed;

public interface InstantResolver {
    default long between(CoordinateSpace first, CoordinateSpace second) {
        CoordinateSpace resolvedFirst = normalize(first);
        CoordinateSpace resolvedSecond = normalize(second);
        if (resolvedFirst instanceof StringsJVM) {
            return ((StringsJVM) resolvedFirst).positionOf(resolvedSecond, 0L);
        } else if (resolvedSecond instanceof StringsJVM) {
            return ((StringsJVM) resolvedSecond).positionOf(resolvedFirst, 0L) ^ 0x8000000080000000L;
        } else {
            return resolvedFirst.positionOf(resolvedFirst, 0L);
        }
    }

    CoordinateSpace fromOffset(LayoutSource source);

    CoordinateSpace normalize(CoordinateSpace coordinates);
}
