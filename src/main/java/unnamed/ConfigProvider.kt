package unnamed

/** The app settings the network layer reads while it builds requests. */
interface ConfigProvider {
    /** True while the app shows its dark theme. */
    fun isNightMode(): Boolean
}
