package unnamed

/** Whether this is a valid local-server URL ([DisplayUtils.isValidLocalUrl]). */
fun String.isValidLocalUrl(): Boolean = DisplayUtils.isValidLocalUrl(this)
