/*
 * Enumerates four axis data kinds and exposes a kotlinx.serialization enum serializer that is
 * built lazily and then cached.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public enum AxisDataType {

    Ordinal,
    Numeric,
    Time,
    None;

    public static final AxisDataTypeCompanion Companion = new AxisDataTypeCompanion();
    private static final Lazy<kotlinx.serialization.KSerializer<AxisDataType>> cachedSerializerDelegate;

    static {
        // PUBLICATION mode lets concurrent first readers each build a serializer, but only one
        // result is kept; the serializer is built from values() under the given serial name.
        cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.AxisDataType", values()));
    }

    public static final Lazy getCachedSerializer() {
        return AxisDataType.cachedSerializerDelegate;
    }
}
