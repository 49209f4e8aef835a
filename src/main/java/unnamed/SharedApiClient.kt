package unnamed

/**
 * AppComponent's `sharedApiClient`: a client over the app's request transport ([client], the ApiClient2 every
 * AppComponent client shares). Nothing reads it yet; its requests are added here as callers name them.
 */
class SharedApiClient(val client: ApiClient2)
