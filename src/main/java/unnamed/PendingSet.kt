package unnamed

/** The pending set TaggedHolder3's kind 13 holds; only the constructor is used. */
class PendingSet
