package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * ReportPayload's companion: hands out the class's serializer, made once by ReportPayload.serializer.
 */
public final class ReportPayloadSerializers {
    public final KSerializer serializer() {
        return (KSerializer) ReportPayload.serializer.getValue();
    }
}
