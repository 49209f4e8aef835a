/*
 * Returns DashboardListMetaSerializer.INSTANCE as this companion's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerHolderB {
    public final KSerializer serializer() {
        return DashboardListMetaSerializer.INSTANCE;
    }
}
