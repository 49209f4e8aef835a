/*
 * Three user roles, each with a display label returned by getValue. Companion holds a
 * UserRoleCompanion instance, and $ENTRIES caches the entries list.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UserRole2 {
    ACCOUNT_ADMIN("Account Admin"),
    ORG_ADMIN("Organization Admin"),
    USER("User");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final UserRoleCompanion Companion = new UserRoleCompanion();
    private final String value;

    private UserRole2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
