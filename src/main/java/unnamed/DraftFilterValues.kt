package unnamed

/** The values a filter's open editor holds before they are applied: a list filter's chosen option ids ([ListState]). */
typealias DraftFilterValues = ListState
