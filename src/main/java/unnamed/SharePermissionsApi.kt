package unnamed

/** The share producer's permissions API over the app's HTTP client; no member of it is called yet. */
class SharePermissionsApi(val client: Any?)
