package unnamed

/** The layout-node factory holder under the name these Kotlin callers use: [NodeFactories]. */
typealias UiNodeFactories = NodeFactories
