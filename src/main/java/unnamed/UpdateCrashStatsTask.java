/*
 * Room task that stamps a set of CrashStats rows with a timestamp. It builds an UPDATE with one
 * IN-list placeholder per row id, binds the timestamp first and the ids after it, and runs the
 * statement inside a transaction on the dao's database. Variant 0 also lowers retryCount by one,
 * never below zero; any other variant sets only lastAttemptTimestamp. A completed update returns
 * Unit.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateCrashStatsTask implements Callable {
    public final int variant;
    public final CrashCleanupState dao;
    public final List rowIds;
    public final long timestamp;

    public UpdateCrashStatsTask(CrashCleanupState dao, List rowIds, long timestamp, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.rowIds = rowIds;
        this.timestamp = timestamp;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        long j = this.timestamp;
        CrashCleanupState crashCleanupState = this.dao;
        List collection = this.rowIds;
        switch (this.variant) {
            case 0:
                // The CASE keeps retryCount from going negative: 3 becomes 2, and 0 stays 0.
                StringBuilder sb = StringUtils2.newBuilder("UPDATE CrashStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (");
                StateFactory2.appendPlaceholders(collection.size(), sb);
                sb.append(")");
                String sb2 = sb.toString();
                androidx.room.RoomDatabase roomDatabase = crashCleanupState.database;
                SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(sb2);
                // Parameter 1 is the timestamp; the row ids follow it.
                int i = 2;
                compileStatement.bindLong(1, j);
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    // Ids bind in list order, and a null id binds NULL, which matches no rowId in
                    // an IN list. Example: ids [7, null, 9] bind 7, NULL and 9 to parameters 2, 3
                    // and 4.
                    Integer num = (Integer) it.next();
                    if (num == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, num.intValue());
                    }
                    i++;
                }
                roomDatabase.beginTransaction();
                try {
                    // endTransaction in the finally block commits only if setTransactionSuccessful
                    // was reached, so a failing update rolls back and its exception propagates.
                    compileStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                // Unlike variant 0, this leaves retryCount unchanged.
                StringBuilder sb3 = StringUtils2.newBuilder("UPDATE CrashStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
                StateFactory2.appendPlaceholders(collection.size(), sb3);
                sb3.append(")");
                String sb4 = sb3.toString();
                androidx.room.RoomDatabase roomDatabase2 = crashCleanupState.database;
                SupportSQLiteStatement compileStatement2 = roomDatabase2.compileStatement(sb4);
                int i2 = 2;
                compileStatement2.bindLong(1, j);
                Iterator it2 = collection.iterator();
                while (it2.hasNext()) {
                    Integer num2 = (Integer) it2.next();
                    if (num2 == null) {
                        compileStatement2.bindNull(i2);
                    } else {
                        compileStatement2.bindLong(i2, num2.intValue());
                    }
                    i2++;
                }
                roomDatabase2.beginTransaction();
                try {
                    compileStatement2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
