package unnamed

/** The R8 callback TaggedHolder3's kind 13 keeps (its kind, the holder and the change source); only the constructor is used. */
class HolderCallback(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val source: Any?)
