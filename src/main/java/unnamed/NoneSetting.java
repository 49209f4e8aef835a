/*
 * Single setting value meaning none: any NoneSetting equals INSTANCE, hashes to a fixed constant
 * and prints as None.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class NoneSetting
extends SettingValue {
    public static final NoneSetting INSTANCE = new NoneSetting();
    /**
     * The serializer is built on first use; PUBLICATION mode lets concurrent first calls each
     * build one and keeps the first published.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(7));

    public final Serializer serializer() {
        return (Serializer)$cachedSerializer$delegate.getValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return !(object instanceof NoneSetting) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 23633798;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
