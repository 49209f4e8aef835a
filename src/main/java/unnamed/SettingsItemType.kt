package unnamed

/**
 * The rows the Settings screen can show; the items provider picks which apply (cloud or
 * on-premise, white-label or not) and each maps to its settings action.
 */
enum class SettingsItemType {
    SwitchAccount,
    DefaultWorkspace,
    ProductSettings,
    NotificationPreference,
    PrivacySecurity,
    Feedback,
    RateOurApp,
    SampleGallery,
    Tips,
    WhatsNew,
    CloseAccount,
    PlanFormats,
    About,
    SignOut,
}
