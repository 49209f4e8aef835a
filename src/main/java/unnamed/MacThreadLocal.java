/*
 * Per-thread cache of an initialized javax.crypto Mac. The first get() on each thread builds a Mac
 * for the spec's algorithm through MacRegistry's provider and initializes it with the spec's key,
 * so threads never share an instance.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal
{
    public final MacSpec settings;

    public MacThreadLocal(MacSpec info) {
        super();
        this.settings = info;
    }

    @Override
    public final Object initialValue() {
        MacSpec spec = this.settings;
        try {
            MacRegistry registry = MacRegistry.INSTANCE;
            String algorithm = spec.algorithm;
            Mac mac = (Mac) registry.provider.createMac(algorithm);
            mac.init(spec.key);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
