package unnamed

/** The R8 helper class DashboardRepository3 splits token text with: the tree's [UtilityHelpers] (its splitWords). */
typealias CacheKeys = UtilityHelpers
