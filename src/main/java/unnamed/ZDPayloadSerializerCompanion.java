/*
 * Companion accessor returning the shared ShareViewModalSerializer singleton as a KSerializer.
 */
package unnamed;

public final class ZDPayloadSerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ShareViewModalSerializer.INSTANCE;
    }
}
