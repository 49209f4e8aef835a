package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's insert adapter of the analytics database, picked by kind: 0 = one ANR row (AnrRecord) into ANRStats
 * (AppticsDaos.crashDao), as Room writes it for the table's columns (SqlMigration's ANRStats and its three later
 * columns; rowId is generated, so a 0 id binds as NULL). No SQL is known for the other kinds.
 */
public final class EntityInserter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntityInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 0) {
            return "INSERT OR ABORT INTO `ANRStats` (`deviceRowId`,`userRowId`,`timeStamp`,`rowId`,`anrJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
        }
        throw new IllegalStateException("No SQL known for insert adapter kind " + kind);
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        AnrRecord record = (AnrRecord) entity;
        statement.bindLong(1, record.deviceRowId);
        statement.bindLong(2, record.userRowId);
        statement.bindLong(3, record.timeStamp);
        statement.bindLong(4, record.rowId);
        if (record.anrJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, record.anrJson);
        }
        statement.bindLong(6, record.syncFailedCounter);
        statement.bindLong(7, record.sessionStartTime);
        statement.bindLong(8, record.retryCount);
        statement.bindLong(9, record.firstAttemptTimestamp);
        statement.bindLong(10, record.lastAttemptTimestamp);
    }
}
