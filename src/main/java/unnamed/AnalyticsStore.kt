package unnamed

/**
 * The Apptics object [AppServices.getAnalyticsStore] hands out: the holder's `analyticsStore` entry is made by
 * DependencyFactory's maker 17, which builds an [AppStateManager]; this is that class under the holder's name.
 */
typealias AnalyticsStore = AppStateManager
