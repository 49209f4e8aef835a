/*
 * Hands out the single serializer instance for the UI component type.
 */
package unnamed;

public final class ConfigSerializerCompanion {
    public final Serializer serializer() {
        return ZDAskZiaUiComponentSerializer.INSTANCE;
    }
}
