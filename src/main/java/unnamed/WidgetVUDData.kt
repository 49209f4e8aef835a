package unnamed

/**
 * Equality, hashing and copy cover both fields; paramString may be null.
 */
data class WidgetVUDData(val isVUDAllowed: Boolean, val paramString: String?)
