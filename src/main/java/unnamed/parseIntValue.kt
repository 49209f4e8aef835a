package unnamed

/** The value under [key] read as an integer ([StringBuilderUtils.parseIntValue]): null when absent or not a number. */
fun Map<*, *>.parseIntValue(key: String): Int? = StringBuilderUtils.parseIntValue(key, this)
