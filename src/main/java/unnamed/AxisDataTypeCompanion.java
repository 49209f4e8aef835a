package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link AxisDataType}: hands out its cached serializer. */
public final class AxisDataTypeCompanion {
    public final KSerializer<AxisDataType> serializer() {
        return (KSerializer<AxisDataType>) AxisDataType.getCachedSerializer().getValue();
    }
}
