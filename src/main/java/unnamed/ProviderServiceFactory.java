/*
 * Single method that builds an object from a name and a security Provider.
 */
package unnamed;

import java.security.Provider;

public interface ProviderServiceFactory {
   Object createService(String name, Provider provider);
}
