package unnamed

import android.content.Context
import androidx.room.migration.Migration
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import com.zoho.accounts.externalframework.db.ExternalKitDb

/**
 * The sign-in kit's database helper, one per process, over the kit's own database ([ExternalKitDb]: the
 * tokens in token_db, the signed-in users in user_data). [database] is the instance ExternalKitDb.b holds,
 * opened by the kit's opener (UtilityHub.openDatabase) on first use. The reads and writes run the kit's own
 * statements (TokenQueryFunction, StoreActionFunction, DatabaseInsertAdapter) on a connection of [database].
 */
class Account2 internal constructor(@JvmField val database: ExternalKitDb) {

    /** The user's refresh-token row of token_db (its [IAMOAuth2Token.token]), or null when none is stored. */
    @Suppress("UNCHECKED_CAST")
    fun findToken(zuid: String?): IAMOAuth2Token? = performBlocking(
        database, true, false,
        TokenQueryFunction(TokenType.REFRESH_TOKEN.value(), zuid, 0) as (SQLiteConnection) -> Any?
    ) as IAMOAuth2Token?

    /** The user's user_data row, or null when the user is unknown. */
    fun findUser(zuid: String?): AccountInfo? =
        performBlocking(database, true, false, StoreActionFunction(zuid, 26)) as AccountInfo?

    /** Stores the user's user_data row, replacing the row with the same zuid. */
    fun saveAccount(accountInfo: AccountInfo) {
        performBlocking(database, false, true) { DatabaseInsertAdapter(USER_DATA).insert(it, accountInfo) }
    }

    /** Stores token_db rows, replacing those with the same zuid and type. */
    fun insertTokens(tokens: List<IAMOAuth2Token>) {
        performBlocking(database, false, true) { DatabaseInsertAdapter(TOKEN_DB).insert(it, tokens) }
    }

    companion object {
        /** DatabaseInsertAdapter's token_db statement. */
        private const val TOKEN_DB = 0

        /** DatabaseInsertAdapter's user_data statement (any index outside its table cases 0-16). */
        private const val USER_DATA = 17

        /** ExternalKitDb's step from schema 1 to 2: user_data gains profileUrl. */
        @JvmField
        val MIGRATION: Migration = SqlMigration(1, 2, 9)

        @Volatile
        @JvmField
        var instance: Account2? = null

        @JvmStatic
        fun getInstance(context: Context): Account2 = instance ?: synchronized(this) {
            instance ?: Account2(ExternalKitDb.b ?: UtilityHub.KIND_2.openDatabase(context)).also { instance = it }
        }
    }
}

/** The kit's repository under the name AppticsDebug.getDatabaseVariant gives it: the same one-per-process helper. */
typealias ExternalKitRepository = Account2
