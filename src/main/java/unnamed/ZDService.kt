package unnamed

/**
 * The process-wide service holder under the name the zdapp screens call it by: [DataManagerHolder]
 * (its own messages say "ZDService not initialized").
 */
typealias ZDService = DataManagerHolder
