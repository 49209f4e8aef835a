/*
 * Builds a lookup table from each notification type's ordinal to a case number from 1 to 12,
 * filled once in the static initializer for use by switch statements.
 */
package unnamed;

import com.zoho.zdcore.notification.NotificationType;

public abstract class ShareTypeMapping {
    public static final int[] $SwitchMap$unnamed$NotificationCategory;

    static {
        // Sized by the current number of enum constants, so any type left unmapped keeps 0, which
        // matches no case.
        int[] map = new int[NotificationType.values().length];
        try {
            // Each assignment is guarded on its own: if the enum lacks this constant,
            // NoSuchFieldError is swallowed and the remaining entries are still filled.
            map[NotificationType.Share.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.GroupShare.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.Alert.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.Warning.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.WorkspaceAdminAccess.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.AccountActions.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.RequestAccess.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.GENERIC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.OrgAdminAccess.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.Comments.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.DataSync.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationType.ManageUserActions.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been attempted.
        $SwitchMap$unnamed$NotificationCategory = map;
    }
}
