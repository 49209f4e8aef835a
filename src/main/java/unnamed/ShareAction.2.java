/*
 * Serializable enum of share actions: share, export, edit shared details and revoke share.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

@SerializableType
public enum ShareAction {
    SHARE,
    EXPORT,
    EDIT_SHARED_DETAILS,
    REVOKE_SHARE;

    public static final SerializerProvider8 Companion;
    private static final Lazy<Serializer> cachedSerializerDelegate$delegate;

    private static final EnumEntries $ENTRIES;

    static {
        Companion = new SerializerProvider8();
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        // The serializer is built lazily on first use. PUBLICATION mode lets several threads race
        // to build it, but all of them see the first value stored.
        cachedSerializerDelegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerLambda(13));
    }

    public static final Lazy getCachedSerializerDelegate() {
        return cachedSerializerDelegate$delegate;
    }
}
