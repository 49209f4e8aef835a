package unnamed

/** One boolean flag ([PatternParser] kind 6 starts two of them set). */
class FlagHolder(@JvmField var value: Boolean)
