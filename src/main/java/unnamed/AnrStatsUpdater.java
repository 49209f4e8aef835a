/*
 * Runs one batched SQL statement on the ANRStats table for a list of row ids. Index 0 adds one to
 * syncFailedCounter on those rows, and any other index deletes them. Each call builds an IN list,
 * binds every id in order, and executes inside a transaction on the DAO's database, returning
 * Unit.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AnrStatsUpdater implements Callable {
    /**
     * Selects the statement: 0 updates the counter, anything else deletes.
     */
    public final int index;
    public final AnrStatsDao dao;
    public final ArrayList rowIds;

    public AnrStatsUpdater(AnrStatsDao anrStatsDao, ArrayList arrayList, int i) {
        this.index = i;
        this.dao = anrStatsDao;
        this.rowIds = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        // SQLite parameter positions start at 1; the counter advances once per id.
        int i2 = 1;
        AnrStatsDao anrStatsDao = this.dao;
        ArrayList arrayList = this.rowIds;
        switch (i) {
            case 0:
                StringBuilder builder = StringUtils2.newBuilder("UPDATE ANRStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                // The binding loop below needs one parameter per id in the IN list.
                StateFactory2.appendPlaceholders(arrayList.size(), builder);
                builder.append(")");
                String sb = builder.toString();
                lf6 roomDatabase = anrStatsDao.database;
                SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(sb);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    // A null id binds SQL NULL, which IN never matches, so it changes no row. For
                    // ids [4, null, 9], positions 1, 2 and 3 get 4, NULL and 9.
                    if (num == null) {
                        compileStatement.bindNull(i2);
                    } else {
                        compileStatement.bindLong(i2, num.intValue());
                    }
                    i2++;
                }
                roomDatabase.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    // Marked successful only after the statement returns; if it throws,
                    // endTransaction in finally runs without this mark and the change is rolled
                    // back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return unit;
            default:
                // Same flow as case 0 but with a DELETE, so the binding and transaction rules
                // there hold here too.
                StringBuilder builder2 = StringUtils2.newBuilder("DELETE FROM ANRStats WHERE rowId in (");
                StateFactory2.appendPlaceholders(arrayList.size(), builder2);
                builder2.append(")");
                String sb2 = builder2.toString();
                lf6 roomDatabase2 = anrStatsDao.database;
                SupportSQLiteStatement compileStatement2 = roomDatabase2.compileStatement(sb2);
                Iterator it2 = arrayList.iterator();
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
                } finally {
                    roomDatabase2.endTransaction();
                }
                return unit;
        }
    }
}
