/*
 * Companion accessor returning the shared ZDAskZiaInsightsDataSerializer singleton.
 */
package unnamed;

public final class ZDPayloadSerializerCompanionB {
    public final Serializer serializer() {
        return ZDAskZiaInsightsDataSerializer.INSTANCE;
    }
}
