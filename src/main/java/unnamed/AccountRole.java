/*
 * Defines three account roles, each holding a display label that getLabel returns; $ENTRIES holds
 * the Kotlin entries list, built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AccountRole {
    ACCOUNTADMIN("Account Admin"),
    ORGADMIN("Organization Admin"),
    USER("User");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    AccountRole(String str) {
        this.value = str;
    }

    public final String getLabel() {
        return this.value;
    }
}
