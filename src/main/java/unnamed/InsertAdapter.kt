package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's insert adapter of one sign-in token row ([OAuthTokenRow]) into IAMOAuthTokens, as Room writes it
 * for the table's columns (kind 13, the only kind built).
 */
class InsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<OAuthTokenRow>(database) {
    override fun createQuery(): String = when (kind) {
        13 -> "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state`) VALUES (?,?,?,?,?,?,?)"
        else -> throw IllegalStateException("No SQL known for insert adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: OAuthTokenRow) {
        bindTokenRow(statement, entity)
    }
}

/** Binds the seven IAMOAuthTokens columns of [row] from position 1 (null columns bind NULL). */
internal fun bindTokenRow(statement: SupportSQLiteStatement, row: OAuthTokenRow) {
    row.zuid?.let { statement.bindString(1, it) } ?: statement.bindNull(1)
    row.token?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
    row.scopes?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
    statement.bindLong(4, row.expiry)
    row.type?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
    row.apiDomain?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
    row.state?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
}
