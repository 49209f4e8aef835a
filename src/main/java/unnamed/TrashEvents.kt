package unnamed

/** The events the trash screen reacts to: [DependentDataEvent], under the name the trash producer uses. */
typealias TrashEvents = DependentDataEvent
