/*
 * Hands out the shared ZDAskZiaInterpretationSerializer instance as a Serializer.
 */
package unnamed;

public final class AskZiaInterpretationCompanion {
    public final Serializer serializer() {
        return ZDAskZiaInterpretationSerializer.INSTANCE;
    }
}
