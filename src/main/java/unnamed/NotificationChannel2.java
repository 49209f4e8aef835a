/*
 * Two notification channel kinds, Email and Group, with their Kotlin enum entries cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationChannel2 {
    Email,
    Group;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
