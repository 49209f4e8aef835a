/*
 * Companion that returns one shared serializer instance on every call.
 */
package unnamed;

public final class SerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return AskZiaExtractedParamsSerializer.INSTANCE;
    }
}
