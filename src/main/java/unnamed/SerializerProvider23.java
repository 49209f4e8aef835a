/*
 * Returns the shared GeneratedSerializer23 instance instead of making a serializer per call.
 */
package unnamed;

public final class SerializerProvider23 {
    public final TypeSerializer serializer() {
        return GeneratedSerializer23.INSTANCE;
    }
}
