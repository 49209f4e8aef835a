package unnamed

/** The app's privacy settings (the app config's privacyConfigurations): [ZDAppConfigPrivacy], under the name these callers use. */
typealias PrivacyConfig = ZDAppConfigPrivacy
