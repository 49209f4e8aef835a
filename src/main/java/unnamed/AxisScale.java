/*
 * Defines five axis scale kinds and lazily builds a kotlinx serialization enum serializer for
 * them, named by the enum's qualified name, which getSerializerLazy hands out.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

@Serializable2
public enum AxisScale {
    LINEAR,
    LOG,
    SQRT,
    ORDINAL,
    DATETIME;

    private static final EnumEntries<AxisScale> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final AxisScaleCompanion Companion = new AxisScaleCompanion();
    /**
     * PUBLICATION mode allows concurrent first reads to each build a serializer, but only one
     * result is kept.
     */
    private static final Lazy<kotlinx.serialization.KSerializer<AxisScale>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.AxisScale", values()));

    public static final Lazy<kotlinx.serialization.KSerializer<AxisScale>> getSerializerLazy() {
        return cachedSerializer;
    }

    AxisScale() {
    }
}
