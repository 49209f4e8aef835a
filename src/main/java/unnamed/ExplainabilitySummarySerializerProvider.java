/*
 * Hands out the ExplainabilitySummarySerializer singleton as this type's serializer.
 */
package unnamed;

public final class ExplainabilitySummarySerializerProvider {
    public final Serializer serializer() {
        return ExplainabilitySummarySerializer.INSTANCE;
    }
}
