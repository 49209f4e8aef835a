package unnamed

/**
 * The analytics tracker a data-manager session hands back once it is up (ZDDataManagerFactory.onAnalyticsTrackerInitialized);
 * DataManagerHolder registers it and keeps it on the service for the managers it builds later.
 */
interface SupportAnalyticsTracker
