package unnamed

/** The layout-node factory Composer.createNode takes ([NodeFactories]), under the name these callers use. */
typealias NodeConstructors = NodeFactories
