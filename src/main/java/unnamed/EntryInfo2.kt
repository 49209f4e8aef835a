package unnamed

/** The chart entry info ([EntryInfo]) under the name the drill action and map markers use. */
typealias EntryInfo2 = EntryInfo
