/*
 * Returns the shared ApiInputSerializer2 singleton rather than creating one.
 */
package unnamed;

public final class ItemDataCompanion {
    public final DataSerializer serializer() {
        return ApiInputSerializer2.INSTANCE;
    }
}
