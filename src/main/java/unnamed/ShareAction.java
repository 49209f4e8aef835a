package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

@Serializable2
public enum ShareAction {
    SHARE,
    EXPORT,
    EDIT_SHARED_DETAILS,
    REVOKE_SHARE;

    private static final EnumEntries ENTRIES = new EnumEntriesImpl(values());
    public static final ShareActionCompanion Companion = new ShareActionCompanion();
    /**
     * PUBLICATION mode lets concurrent first reads each run the supplier, but only one result is
     * kept.
     */
    private static final Lazy<Serializer> cachedSerializer = LazyKt.b(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(12));

    public static final Lazy getCachedSerializer() {
        return cachedSerializer;
    }
}
