package unnamed

/** The map TaggedHolder3's kind 13 starts with, built with an initial capacity; only the constructor is used. */
class SizedMap(@JvmField val initialCapacity: Int)
