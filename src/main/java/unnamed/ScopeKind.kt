package unnamed

/**
 * How a tabbed dashboard's filters apply (its meta's scopeKind): to every tab ([Global]), to the selected tab only
 * ([Tab]), or to the selected tab with the values of shared filters kept across tabs ([TabSharedValues]).
 */
enum class ScopeKind { Global, Tab, TabSharedValues }
