/*
 * Serializable holder of two item lists and a dirty flag, with a static array of lazily built
 * serializers.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public final class LazySerializerSet {
    public static final LazySerializerSetCompanion Companion = new LazySerializerSetCompanion();
    public static final Lazy[] serializerLazies;
    public ArrayList pendingItems;
    public ArrayList cachedItems;
    public boolean isDirty;

    static {
        // PUBLICATION lets racing threads each build a serializer but keeps only the first one
        // published; slot 2 stays null.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializerLazies = new Lazy[]{LazyKt.lazy(mode, new LazySerializerFactory(12)), LazyKt.lazy(mode, new LazySerializerFactory(13)), null};
    }
}
