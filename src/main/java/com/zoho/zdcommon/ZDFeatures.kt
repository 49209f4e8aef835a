/*
 * Lists the features that callers pass to ZDFeatureProvider.isSupported, optionally with a View.
 * The provider implementation decides whether each one is available.
 */
package com.zoho.zdcommon

/**
 * Use this enum to check the functionality availability
 */
enum class ZDFeatures {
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
    NewTableView,
    ReportSave,
    AskZia
}
