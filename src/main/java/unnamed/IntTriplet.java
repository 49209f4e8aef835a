/*
 * Mutable holder of three public int fields, each zero until assigned.
 */
package unnamed;

public final class IntTriplet {
    public int second;
    public int third;
    public int first;
}
