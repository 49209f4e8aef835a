/*
 * Serializable set of four share actions. The enum entries and a lazily created serializer are
 * kept as statics.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

@Serializable
public enum ShareAction {
    SHARE,
    EXPORT,
    EDIT_SHARED_DETAILS,
    REVOKE_SHARE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final SerializerProvider8 Companion = new SerializerProvider8();
    /**
     * PUBLICATION mode lets concurrent first accesses each build a serializer, but all callers
     * receive the first one stored.
     */
    private static final Lazy<kotlinx.serialization.KSerializer<ShareAction>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.ShareAction", values()));

    /**
     * Returns the Lazy itself; the serializer is built on the first value access.
     */
    public static final Lazy getCachedSerializer() {
        return cachedSerializer;
    }
}
