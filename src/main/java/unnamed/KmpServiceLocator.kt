package unnamed

/**
 * Where code outside the app's wiring finds the current KMP service: the registrar installs a [provider] that
 * returns its network factory's service, and clears it on reset.
 */
object KmpServiceLocator {
    @Volatile
    var provider: (() -> AuthContext)? = null

    /** The current KMP service, or null while no registration is applied. */
    fun get(): AuthContext? = provider?.invoke()
}
