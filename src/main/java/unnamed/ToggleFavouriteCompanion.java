/*
 * Returns the shared ToggleFavouriteSerializer singleton rather than creating one.
 */
package unnamed;

public final class ToggleFavouriteCompanion {
    public final DataSerializer serializer() {
        return ToggleFavouriteSerializer.INSTANCE;
    }
}
