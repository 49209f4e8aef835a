/*
 * Returns the single shared AskZiaSerializer instance rather than creating one.
 */
package unnamed;

public final class AskZiaCompanion {
    public final DataSerializer serializer() {
        return AskZiaSerializer.INSTANCE;
    }
}
