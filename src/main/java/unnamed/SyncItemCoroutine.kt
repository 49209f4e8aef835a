/*
 * Stores an access token for fileId through application.manager. It fetches the stored token,
 * inserts a new one when none exists, and otherwise updates the existing one and upserts it.
 */
package unnamed

class SyncItemCoroutine(
    private val application: MailApplication,
    private val name: String,
    private val fileId: String,
    private val token: String,
    private val timestamp: Long,
    private val expirationTime: Long
) {
    suspend fun sync() {
        val action = FetchTokenCoroutine(fileId, null, 0)
        // A non-null result must be an AccessToken, or the cast throws.
        val accessToken = application.manager.execute(action) as AccessToken?

        if (accessToken == null) {
            val insertAction = InsertTokenCoroutine(
                fileId,
                token,
                timestamp,
                name.length > 0,
                name,
                expirationTime,
                null
            )
            application.manager.execute(insertAction)
        } else {
            accessToken.token = token
            accessToken.timestamp = timestamp
            // A zero expirationTime or an empty name leaves the stored value unchanged.
            if (expirationTime != 0L) {
                accessToken.expirationTime = expirationTime
            }
            if (name.length > 0) {
                accessToken.name = name
            }
            val upsertAction = ContactsUpsertAction(accessToken, null, 0)
            application.manager.execute(upsertAction)
        }
    }
}
