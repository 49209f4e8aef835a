/*
 * Lookup of service providers keyed by Class, with a check for whether one is registered.
 */
package unnamed;

public interface ServiceRegistry {
    ServiceProvider getProvider(Class clazz);

    boolean hasProvider(Class clazz);
}
