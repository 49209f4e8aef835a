/*
 * Returns the shared PeriodSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PeriodSerializerHolder {
    public final KSerializer serializer() {
        return PeriodSerializer.INSTANCE;
    }
}
