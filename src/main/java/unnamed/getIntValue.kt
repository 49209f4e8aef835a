package unnamed

/** The value under [key] of [map] read as an integer ([StringBuilderUtils.parseIntValue]): null when absent or not a number. */
fun getIntValue(key: String, map: Map<*, *>): Int? = StringBuilderUtils.parseIntValue(key, map)
