package unnamed

/** Where ProxyHolder.processAndInvoke fetches a missing token: success carries the token, else failure or loading. */
interface TokenSource {
    suspend fun fetch(): Outcome
}
