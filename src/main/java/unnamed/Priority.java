/*
 * Serializable enum with three levels. They are declared in the order low, high, medium, so
 * ordinal order does not follow rank.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Serializable2
public enum Priority {
    low,
    high,
    medium;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final SerializerHolder5 Companion = new SerializerHolder5();

    /**
     * The serializer, named "unnamed.Priority", is created on first access. PUBLICATION mode lets
     * concurrent threads compute it, but only one value is kept.
     */
    private static final Lazy<kotlinx.serialization.KSerializer<Priority>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.Priority", values()));

    public static final Lazy access$get$cachedSerializer$cp() {
        return $cachedSerializer$delegate;
    }
}
