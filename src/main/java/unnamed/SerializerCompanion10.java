/*
 * Companion whose serializer() hands back the shared LocalHostProvider instance.
 */
package unnamed;

public final class SerializerCompanion10 {
    public final Serializer serializer() {
        return LocalHostProvider.INSTANCE;
    }
}
