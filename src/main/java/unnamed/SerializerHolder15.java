package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public abstract class SerializerHolder15 {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets racing threads build the serializer, but every caller sees the first
     * published value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(15));
}
