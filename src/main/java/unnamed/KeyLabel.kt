package unnamed

/** A fixed label for one value key ([PatternParser.formatLabel]: a key, raw or normalized, gives its label). */
class KeyLabel(@JvmField val key: String?, @JvmField val label: String?)
