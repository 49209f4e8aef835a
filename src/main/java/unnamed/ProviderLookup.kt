package unnamed

/**
 * Gets a crypto service instance for an algorithm name from the installed security providers, preferred providers
 * first (the engine-factory policy of the Tink key code; [ObjectWrapper] implements it over a ProviderServiceFactory).
 */
interface ProviderLookup {
    fun getProviderInstance(fetchData: String?): Any?
}
