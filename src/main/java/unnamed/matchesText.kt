package unnamed

/** True when this text equals [other], ignoring case (as host names compare). */
fun String.matchesText(other: String): Boolean = equals(other, ignoreCase = true)
