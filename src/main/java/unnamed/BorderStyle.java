/*
 * Lists four border styles and exposes, for serialization, a cached entries list and a lazily
 * created simple enum serializer built from values().
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Serializable2
public enum BorderStyle {
    None,
    Solid,
    Dashed,
    Dotted;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final BorderStyleCompanion Companion = new BorderStyleCompanion();
    /**
     * PUBLICATION mode lets several first callers each build a serializer at the same time, but
     * only one result is published and kept.
     */
    private static final Lazy<kotlinx.serialization.KSerializer<BorderStyle>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.BorderStyle", values()));

    public static final Lazy getCachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    BorderStyle() {
    }
}
