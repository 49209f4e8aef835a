/*
 * Immutable wrapper around a single LongPair2 given at construction.
 */
package unnamed;

public final class StateHolder6 {
    public final LongPair2 source;

    public StateHolder6(LongPair2 source) {
        this.source = source;
    }
}
