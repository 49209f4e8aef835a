/*
 * Returns ZDAskZiaChartAxisDataSerializer.instance as this companion's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerHolderQ {
    public final KSerializer serializer() {
        return ZDAskZiaChartAxisDataSerializer.instance;
    }
}
