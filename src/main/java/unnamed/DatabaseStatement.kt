package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A shared (reused) write statement of the sign-in token table (IAMOAuthTokens), picked by [kind]:
 * 25 = the token update ([OAuthTokenRepository.updateToken]'s bind order: token, scopes, expiry, apiDomain,
 * then ZUID and type), 26 = the delete of a user's tokens ([OAuthTokenRepository.executeForUser]).
 * The other kinds the repository builds (27-29) are never run here, and no SQL is known for them.
 */
class DatabaseStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        25 -> "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ?, apiDomain = ? WHERE ZUID = ? AND type = ?"
        26 -> "DELETE FROM IAMOAuthTokens WHERE ZUID = ?"
        else -> throw IllegalStateException("No SQL known for token statement kind $kind")
    }
}
