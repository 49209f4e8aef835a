/*
 * Returns the shared ZDLayoutSerializer singleton rather than creating one.
 */
package unnamed;

public final class ZDLayoutCompanion {
    public final DataSerializer serializer() {
        return ZDLayoutSerializer.INSTANCE;
    }
}
