/*
 * Defines five alignment values as a serializable enum, with one lazily built serializer that all
 * callers share.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

@Serializable2
public enum Alignment4 {
    Center,
    Left,
    Right,
    Bottom,
    Top;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Alignment4Companion Companion = new Alignment4Companion();
    /**
     * The serializer is built on first access in PUBLICATION mode: concurrent first callers may
     * each build one, but only the first published instance is kept and returned from then on.
     */
    private static final Lazy<kotlinx.serialization.KSerializer<Alignment4>> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.Alignment4", values()));

    public static final Lazy getCachedSerializerDelegate() {
        return cachedSerializerDelegate;
    }

    Alignment4() {
    }
}
