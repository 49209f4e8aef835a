/*
 * Returns the single WebLayoutEnvelopeSerializer instance on every call to serializer().
 */
package unnamed;

public final class DetailsSerializerHolder {
    public final Serializer serializer() {
        return WebLayoutEnvelopeSerializer.INSTANCE;
    }
}
