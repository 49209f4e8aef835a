package unnamed;

/**
 * Maps each NotificationCategory ordinal to a 1-based case number for switch statements. Ordinals
 * without a mapping stay 0.
 */
public abstract class ShareTypeMapping {
    public static final int[] $SwitchMap$unnamed$NotificationCategory;

    static {
        int[] map = new int[NotificationCategory.values().length];
        // Each entry has its own try. A constant missing at run time then leaves only its slot at
        // 0 instead of failing class initialisation.
        try {
            map[NotificationCategory.Share.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.GroupShare.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.Alert.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.Warning.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.WorkspaceAdminAccess.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.AccountActions.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.RequestAccess.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.GENERIC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.OrgAdminAccess.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.Comments.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.DataSync.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationCategory.ManageUserActions.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$NotificationCategory = map;
    }
}
