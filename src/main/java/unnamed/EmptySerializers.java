package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The empty serializer array that a generated serializer of a class without type parameters
 * returns from typeParametersSerializers() (kotlinx.serialization's EMPTY_SERIALIZER_ARRAY), under
 * the names its callers use.
 */
public final class EmptySerializers {
    public static final KSerializer<?>[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer<?>[] EMPTY_ARRAY = EMPTY;
    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY = EMPTY;
    public static final KSerializer<?>[] EMPTY_SERIALIZERS = EMPTY;
    public static final KSerializer<?>[] ARRAY = EMPTY;
    public static final KSerializer<?>[] NONE = EMPTY;
    public static final KSerializer<?>[] INSTANCE = EMPTY;
    public static final KSerializer<?>[] array = EMPTY;
    public static final KSerializer<?>[] empty = EMPTY;
    public static final KSerializer<?>[] emptySerializerArray = EMPTY;

    /** The Ask Zia workspace folder list last fetched (ObjectWrapper's folder-list answer stores it; R8 put it here). */
    public static java.util.List<?> cachedFolders;

    private EmptySerializers() {
    }
}
