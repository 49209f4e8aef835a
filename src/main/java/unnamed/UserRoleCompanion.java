package unnamed;

/** The companion of {@link UserRole} and {@link UserRole2}: nothing calls on it; the enum holds it as its Companion field. */
public final class UserRoleCompanion {
}
