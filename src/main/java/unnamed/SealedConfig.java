/*
 * An abstract serializable config with an enabled flag and a label that each subclass supplies.
 * Its serializer is built lazily from ConfigSerializerFactory.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class SealedConfig {

    public static final SizeSerializers Companion = new SizeSerializers();
    public static final Lazy serializer =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConfigSerializerFactory(14));
    public boolean enabled;

    public abstract String label();

    // bit 0 of seenFlags tells whether enabled was present
    public SealedConfig(int seenFlags, boolean enabled) {
        // When bit 0 is clear, enabled becomes false whatever value was passed; for example, a
        // seenFlags of 2 gives false.
        if ((seenFlags & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
    }

    public SealedConfig() {
    }
}
