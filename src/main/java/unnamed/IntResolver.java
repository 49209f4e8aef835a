package unnamed;

public interface IntResolver {
    /**
     * Maps the bounds, a long and an int to one int.
     */
    int resolve(IntBounds intBounds, long j, int i);
}
