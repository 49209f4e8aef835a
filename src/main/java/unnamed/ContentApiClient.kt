package unnamed

/**
 * AppComponent's `contentApiClient`: a client over the app's request transport ([client], the ApiClient2 every
 * AppComponent client shares), as SharedApiClient beside it. Nothing reads it yet; its requests are added here as
 * callers name them.
 */
class ContentApiClient(val client: ApiClient2)
