package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * ReportSerializer's companion: hands out the class's serializer, made once by
 * ReportSerializer.serializerLazy.
 */
public final class ReportSerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ReportSerializer.serializerLazy.getValue();
    }
}
