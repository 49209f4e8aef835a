/*
 * Enumerates 27 feature identifiers that carry no fields or behaviour beyond the enum's own.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureItem {
    Insights,
    ReportsTab,
    OnPremise,
    Gallery,
    Export,
    ListTypeSelection,
    Notification,
    PushNotification,
    WebLayouts,
    SharedTab,
    FoldersTab,
    CloseAccount,
    SwitchAccount,
    ProfileIcon,
    MapDataLabel,
    WhatsNewCard,
    Webview,
    Forecast,
    Trendline,
    Anomaly,
    FolderOperation,
    Share,
    Comments,
    VUD,
    ReportSave,
    PEPNS,
    AskZia;

    /**
     * Built once from values() when the class loads, so it lists the constants in declaration
     * order, the same order their ordinals follow.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private FeatureItem() {
    }
}
