/*
 * Enumerates user roles, each with a display name (empty for None), and lazily builds one shared
 * enum serializer under the serial name "unnamed.UserRole".
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

@Serializable2
public enum UserRole {
    OrganizationAdmin("Organization Admin"),
    User("User"),
    Viewer("Viewer"),
    None("");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final UserRoleCompanion Companion = new UserRoleCompanion();
    /**
     * PUBLICATION mode lets several threads build the serializer at once but keeps only the first
     * result. It is built from values() alone, so roleName is not passed to it.
     */
    private static final Lazy<kotlinx.serialization.KSerializer> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.UserRole", values()));
    private final String roleName;

    UserRole(String roleName) {
        this.roleName = roleName;
    }

    public static final Lazy cachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }

    public final String getRoleName() {
        return this.roleName;
    }
}
