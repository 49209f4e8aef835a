/*
 * Returns the same ZDAskZiaQuerySummarySerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider7 {
    public final Serializer serializer() {
        return ZDAskZiaQuerySummarySerializer.INSTANCE;
    }
}
