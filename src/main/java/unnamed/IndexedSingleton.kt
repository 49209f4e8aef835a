package unnamed

/**
 * A shared no-state instance of kind [index], as ChartUiHelpers keeps one (`indexedSingleton`, kind 7); nothing in
 * the tree reads a member of it.
 */
class IndexedSingleton(val index: Int)
