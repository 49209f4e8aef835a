/*
 * Returns ShareAction's serializer, read from a cached holder and cast to its KSerializer type.
 */
package unnamed;

public final class SerializerProvider8 {
    public final kotlinx.serialization.KSerializer<ShareAction> serializer() {
        return (kotlinx.serialization.KSerializer<ShareAction>) ShareAction.getCachedSerializer().getValue();
    }
}
