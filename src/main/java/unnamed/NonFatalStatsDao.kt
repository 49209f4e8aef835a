/*
 * Looks up NonFatalStats rows through Room. The constructor builds an insert adapter and three
 * prepared statements on the one database. queryNonFatalStats binds four arguments and passes the
 * query to CoroutinesRoom.execute outside a transaction. Because of LIMIT 1, it wants at most the
 * first row after lastReadRowId that matches the device, user and first-attempt timestamp.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.os.CancellationSignal

import com.zoho.apptics.core.AppticsDB

class NonFatalStatsDao(database: AppticsDB) {
	@JvmField
	val database: AppticsDB = database

	init {
		UpdateAdapter(database, 9)
	}

	@JvmField
	val entityAdapter: InsertAdapter = InsertAdapter(database, 9)

	@JvmField
	val firstPreparedStatement: DatabaseStatement = DatabaseStatement(database, 19)

	@JvmField
	val secondPreparedStatement: DatabaseStatement = DatabaseStatement(database, 20)

	@JvmField
	val thirdPreparedStatement: DatabaseStatement = DatabaseStatement(database, 21)

	suspend fun queryNonFatalStats(
		deviceRowId: Int,
		userRowId: Int,
		lastReadRowId: Int,
		firstAttemptTimestamp: Long,
	): Any? {
		// Room's RoomSQLiteQuery.acquire(sql, argumentCount).
		val query = androidx.room.RoomSQLiteQuery.acquire(
			"SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp =? AND rowId > ? LIMIT 1",
			4
		)
		// Arguments are bound in SQL placeholder order, not parameter order, so
		// firstAttemptTimestamp goes third and lastReadRowId fourth.
		query.bindLong(1, deviceRowId.toLong())
		query.bindLong(2, userRowId.toLong())
		query.bindLong(3, firstAttemptTimestamp)
		query.bindLong(4, lastReadRowId.toLong())
		// Room cancels the query through this signal if the calling coroutine is cancelled.
		val cancellationSignal = CancellationSignal()
		val callable = NonFatalStatsQuery(this, query, 1)
		return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, callable)
	}
}
