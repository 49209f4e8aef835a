/*
 * Hands out the shared ReportResponseMetaSerializer.INSTANCE, so every call returns that same
 * object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ChartPropsCompanion {
    public final KSerializer serializer() {
        return ReportResponseMetaSerializer.INSTANCE;
    }
}
