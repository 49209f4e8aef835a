/*
 * Runs one database read on call(), chosen by queryType, and maps the cursor rows to results. Type
 * 0 gives a list of CustomerBatch built from the first three columns by position. Type 1 gives the
 * first row as a CrashRecord, or null. Type 2 gives every row as a CrashRecord. Any other type
 * gives the first column of the first row as an Integer, or null. Every branch closes the cursor
 * and then releases the query in a finally block, whether mapping succeeds or throws.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * Selects the branch in call(): 0, 1 and 2 are explicit cases, and every other value takes the
     * scalar branch.
     */
    public final int queryType;
    public final CrashCleanupState database;
    public final QueryScope query;

    /**
     * The query type comes last in the argument list, although it is the first field assigned.
     */
    public QueryCallable(CrashCleanupState database, QueryScope query, int o) {
        this.queryType = o;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0: {
                Cursor cursor = DatabaseQueries.query(this.database.db, this.query);
                try {
                    // The list is presized to the row count, so adding the rows never grows it.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position: 0 and 1 as ints and 2 as a long. The query
                        // must select them in that order.
                        arrayList.add(new CustomerBatch(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2)));
                    }
                    return arrayList;
                } finally {
                    // Closing comes before release, so the cursor is finished with before the
                    // query object is let go.
                    cursor.close();
                    this.query.release();
                }
            }
            case 1: {
                Cursor cursor = DatabaseQueries.query(this.database.db, this.query);
                try {
                    // Columns are looked up by name, so their order in the query does not matter.
                    // Each lookup throws if the named column is absent.
                    int deviceRowIdColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int userRowIdColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int rowIdColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int crashJsonColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "crashJson");
                    int syncFailedCounterColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int sessionStartTimeColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    int retryCountColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    int firstAttemptTimestampColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampColumn1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");

                    CrashRecord crashRecord = null;
                    // Only the first row is mapped, and any further rows are ignored. An empty
                    // result returns null.
                    if (cursor.moveToFirst()) {
                        CrashRecord crashRecord1 = new CrashRecord(cursor.getInt(deviceRowIdColumn1), cursor.getInt(userRowIdColumn1));
                        crashRecord1.rowId = cursor.getInt(rowIdColumn1);
                        // A NULL crashJson stays null instead of being read as a string. All other
                        // columns are read as primitives.
                        String string = cursor.isNull(crashJsonColumn1) ? null : cursor.getString(crashJsonColumn1);
                        crashRecord1.crashJson = string;
                        crashRecord1.syncFailedCounter = cursor.getInt(syncFailedCounterColumn1);
                        crashRecord1.sessionStartTime = cursor.getLong(sessionStartTimeColumn1);
                        crashRecord1.retryCount = cursor.getInt(retryCountColumn1);
                        crashRecord1.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampColumn1);
                        crashRecord1.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampColumn1);
                        crashRecord = crashRecord1;
                    }
                    return crashRecord;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            case 2: {
                Cursor cursor = DatabaseQueries.query(this.database.db, this.query);
                try {
                    int deviceRowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int userRowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int rowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int crashJsonColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "crashJson");
                    int syncFailedCounterColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int sessionStartTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    int retryCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    int firstAttemptTimestampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");

                    // Uses the same column mapping as type 1, applied to every row and collected
                    // in cursor order.
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CrashRecord crashRecord2 = new CrashRecord(cursor.getInt(deviceRowIdColumn), cursor.getInt(userRowIdColumn));
                        crashRecord2.rowId = cursor.getInt(rowIdColumn);
                        String string2 = cursor.isNull(crashJsonColumn) ? null : cursor.getString(crashJsonColumn);
                        crashRecord2.crashJson = string2;
                        crashRecord2.syncFailedCounter = cursor.getInt(syncFailedCounterColumn);
                        crashRecord2.sessionStartTime = cursor.getLong(sessionStartTimeColumn);
                        crashRecord2.retryCount = cursor.getInt(retryCountColumn);
                        crashRecord2.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampColumn);
                        crashRecord2.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampColumn);
                        arrayList2.add(crashRecord2);
                    }
                    return arrayList2;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Any type other than 0, 1 or 2 comes here, including negative values.
            default: {
                Cursor cursor = DatabaseQueries.query(this.database.db, this.query);
                try {
                    // Returns null both for an empty result and for a NULL in column 0. For
                    // example, a count that gives 5 returns Integer 5.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
        }
    }
}
