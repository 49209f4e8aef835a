package unnamed

/** An empty state's action button ([ZDEmptyStateAction]: label, icon, onClick) under the name its callers use. */
typealias EmptyStateAction = ZDEmptyStateAction
