/*
 * Loads stats rows by row id from one of two tables, chosen by `database`: 0 reads ANRStats and
 * any other value reads CrashStats. Both branches build the same `SELECT * ... WHERE rowId IN
 * (...)` text, acquire a statement sized to the id list and bind each id in order. The query then
 * runs through `AppCoroutines.Companion.execute`, with a fresh `CancellationSignal` and a callable
 * that wraps the DAO and the bound statement.
 */
package unnamed

import android.os.CancellationSignal
import com.zoho.apptics.core.AppticsDB

suspend fun LoadStatsByIdsLambda(database: Int, db: AppticsDB, type: List<Int?>): Any? {
    // Only 0 picks the ANR table; every other value, not just 1, falls into the CrashStats branch.
    return when (database) {
        0 -> {
            val _tracerDao = db.b()
            val _stringBuilder = StringBuilder()
            _stringBuilder.append("SELECT * FROM ANRStats WHERE rowId IN (")
            val _inputSize = type.size
            // The statement is acquired with one argument slot per id, so the number of
            // placeholders written here must equal `type.size` for the bindings below to line up.
            StateFactory2.appendPlaceholders(_inputSize, _stringBuilder)
            _stringBuilder.append(")")
            val _statementCount = _inputSize
            val _sql = _stringBuilder.toString()
            val _statement = QueryScope.acquire(_statementCount, _sql)
            var _argIndex = 1
            for (item in type) {
                // A null id is bound as SQL NULL, and in SQL `rowId IN (NULL)` matches no row, so
                // null entries add no results.
                if (item == null) {
                    _statement.bindNull(_argIndex)
                } else {
                    _statement.bindLong(_argIndex, item.toLong())
                }
                // Argument indices are 1-based and follow list order, so `[5, null, 7]` binds 1→5,
                // 2→NULL and 3→7.
                _argIndex++
            }
            val _cancellationSignal = CancellationSignal()
            val _connection = _tracerDao.db
            val _resultMap = DbTask(0, _tracerDao, _statement)
            AppCoroutines.Companion.execute(_connection, _cancellationSignal, _resultMap)
        }

        else -> {
            val _eventDao = db.d()
            val _stringBuilder = StringBuilder()
            _stringBuilder.append("SELECT * FROM CrashStats WHERE rowId IN (")
            val _inputSize = type.size
            // This branch builds the same placeholder list as the ANR branch, so the same rule
            // applies: one slot per id, in list order.
            StateFactory2.appendPlaceholders(_inputSize, _stringBuilder)
            _stringBuilder.append(")")
            val _statementCount = _inputSize
            val _sql = _stringBuilder.toString()
            val _statement = QueryScope.acquire(_statementCount, _sql)
            var _argIndex = 1
            for (item in type) {
                if (item == null) {
                    _statement.bindNull(_argIndex)
                } else {
                    _statement.bindLong(_argIndex, item.toLong())
                }
                _argIndex++
            }
            val _cancellationSignal = CancellationSignal()
            val _connection = _eventDao.db
            val _resultMap = QueryCallable(_eventDao, _statement, 2)
            AppCoroutines.Companion.execute(_connection, _cancellationSignal, _resultMap)
        }
    }
}
