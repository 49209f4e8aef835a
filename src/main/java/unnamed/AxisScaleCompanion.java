package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link AxisScale}: hands out its cached serializer. */
public final class AxisScaleCompanion {
    public final KSerializer<AxisScale> serializer() {
        return AxisScale.getSerializerLazy().getValue();
    }
}
