package unnamed

/** The creation times by subtype that [PatternParser] kind 20 keeps in memory next to its preferences. */
typealias IndexedArrayMap = androidx.collection.ArrayMap<String, Long>
