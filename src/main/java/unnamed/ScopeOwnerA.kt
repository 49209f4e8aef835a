package unnamed

/**
 * AppComponent's `fileClient`: the home screen's client over the app's request transport ([client], the
 * ApiClient2 every AppComponent client shares). ZDHomeActivity hands it to HomeDataManager; its requests are
 * added here as HomeDataManager's calls name them.
 */
class ScopeOwnerA(val client: ApiClient2)
