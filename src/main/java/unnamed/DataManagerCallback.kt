package unnamed

/**
 * The registrar's callbacks to the service component, chosen by [index] (the registrar passes 8: the hook the
 * data managers call when the session's auth token has expired, which records the event in the app's log).
 */
class DataManagerCallback(val index: Int) : () -> Unit {
    override fun invoke() {
        Logger.tag("DataManager").info("Auth token expired (callback $index)")
    }
}
