package unnamed

/** The Ask Zia SDK's app variant (product edition, cloud or on-premise) under the name the app uses. */
typealias AskZiaVariant = com.zoho.ask.zia.analytics.AskZiaSDK.ZohoAnalyticsAppVariant
