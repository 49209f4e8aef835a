package unnamed

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's update adapter of one sign-in token row ([OAuthTokenRow]) in IAMOAuthTokens, matched by its
 * primary key (token), as Room writes it for the table's columns (kind 10, the only kind built).
 */
class UpdateAdapter(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<OAuthTokenRow>(database) {
    override fun createQuery(): String = when (kind) {
        10 -> "UPDATE OR ABORT `IAMOAuthTokens` SET `ZUID` = ?,`token` = ?,`scopes` = ?,`expiry` = ?,`type` = ?,`apiDomain` = ?,`state` = ? WHERE `token` = ?"
        else -> throw IllegalStateException("No SQL known for update adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: OAuthTokenRow) {
        bindTokenRow(statement, entity)
        entity.token?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
    }
}
