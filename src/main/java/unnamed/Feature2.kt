package unnamed

/** The app features whose availability depends on the edition and the screen ([FeatureSupport]). */
enum class Feature2 {
    Insights,
    Report,
    PEPNS,
    OnPremise,
    Gallery,
    Export,
    ListTypeSelection,
    Notification,
    PushNotification,
    SharedTab,
    FoldersTab,
    CloseAccount,
    SwitchAccount,
    ProfileIcon,
    WhatsNewCard,
    Webview,
    Forecast,
    Trendline,
    Anomaly,
    FolderOperation,
    Share,
    Comments,
    VUD,
    AskZia,
}
