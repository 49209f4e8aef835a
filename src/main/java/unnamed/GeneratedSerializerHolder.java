/*
 * Supplies a fixed shared serializer instance from its serializer method.
 */
package unnamed;

public final class GeneratedSerializerHolder {
    public Serializer serializer() {
        return AskZiaConversationResponseSerializer.INSTANCE;
    }
}
