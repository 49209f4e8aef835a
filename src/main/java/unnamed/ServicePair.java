/*
 * Holder with two final fields: a um0 first and a g24 second.
 */
package unnamed;

public final class ServicePair {


    public final g24 second;
    public final um0 first;

    public ServicePair(um0 first, g24 second) {
        this.second = second;
        this.first = first;
    }
}
