/*
 * Companion whose serializer() always returns the OrgConfigResponseSerializer singleton.
 */
package unnamed;

public final class SerializerCompanion11 {
    public final Serializer serializer() {
        return OrgConfigResponseSerializer.INSTANCE;
    }
}
