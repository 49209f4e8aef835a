/*
 * Returns the shared PreviousRoleDataSerializer instance on every call.
 */
package unnamed;

public final class PreviousRoleDataCompanion {
    public final Serializer serializer() {
        return PreviousRoleDataSerializer.INSTANCE;
    }
}
