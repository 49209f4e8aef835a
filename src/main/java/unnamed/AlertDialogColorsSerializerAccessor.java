/*
 * Returns the shared AlertDialogColorsSerializer singleton to any caller that asks for the
 * serializer.
 */
package unnamed;

public final class AlertDialogColorsSerializerAccessor {
    public final Serializer serializer() {
        return AlertDialogColorsSerializer.INSTANCE;
    }
}
