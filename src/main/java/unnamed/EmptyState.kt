package unnamed

/** A filter with no value chosen ([NoFilter]), under the name the report filter capsules test for. */
typealias EmptyState = NoFilter
