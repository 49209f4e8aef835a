package unnamed

/**
 * The generated providers' null check: a provider that must not return null reports it by throwing
 * NullPointerException with the given message (as Dagger's generated factories do).
 */
object ProviderChecks {
    @JvmStatic
    fun failNullProvision(message: String) {
        throw NullPointerException(message)
    }

    @JvmStatic
    fun reportNull(message: String) {
        throw NullPointerException(message)
    }
}
