/*
 * Mutable pair of doubles whose two fields can be read and overwritten in place.
 */
package unnamed;

public final class DoublePair {
    public double first;
    public double second;

    public DoublePair(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
