/*
 * Looks up components by Class and exposes a default container, a per-type container and the
 * registered types.
 */
package unnamed;

import java.util.Set;

public interface ServiceProvider {
    public Object get(Class var1);

    public ComponentContainer getDefaultProvider();

    public Set getRegisteredTypes();

    public ComponentContainer getProvider(Class var1);
}
