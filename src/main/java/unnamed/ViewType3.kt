package unnamed

/** The kinds of view a workspace lists (reports, tables, pivots, dashboards ...): the [ViewType2] enum, matched by its value. */
typealias ViewType3 = ViewType2
