/*
 * A Callable that runs one single-row update or delete statement against a Room database and
 * returns Unit. kind selects the branch, and each branch takes a statement holder and a
 * RoomDatabase from a different payload type. Every branch binds rowId to parameter 1 and executes
 * inside a transaction. The payload must match kind, or the cast throws ClassCastException. Any
 * kind other than 0, 1 or 2 is treated as a TaggedHolder.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class DeleteTask implements Callable {
    /**
     * 0 means a CrashCleanupState payload, 1 an EngagementStatsDao, 2 a NonFatalStatsDao, and any
     * other value a TaggedHolder.
     */
    public final int kind;
    public final Object payload;
    /**
     * Bound to statement parameter index 1; for example, kind 1 with rowId 42 runs the engagement
     * stats statement with ?1 = 42.
     */
    public final long rowId;

    public DeleteTask(long rowId, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        long rowId = this.rowId;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    CrashCleanupState crashCleanupState = (CrashCleanupState) payload;
                    AbstractStatementHolder updateStmt = crashCleanupState.updateStmt;
                    // acquireStatement hands out a compiled statement that has to go back through
                    // releaseStatement; the finally block does this even when execution throws.
                    SupportSQLiteStatement statement = updateStmt.acquireStatement();
                    statement.bindLong(1, rowId);
                    RoomDatabase database = crashCleanupState.database;
                    // setTransactionSuccessful must come before endTransaction or Room rolls the
                    // change back; if executeUpdateDelete throws, that call is skipped and the
                    // update is undone.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        updateStmt.releaseStatement(statement);
                    }
                    // Returns Unit rather than the affected row count; the executeUpdateDelete
                    // result is discarded.
                    return result;
                }
            case 1:
                {
                    EngagementStatsDao engagementStatsDao = (EngagementStatsDao) payload;
                    // The field is cast to UpdateStatement and then used through its
                    // AbstractStatementHolder base; the remaining steps are the same as in kind 0.
                    AbstractStatementHolder updateStmt = (UpdateStatement) engagementStatsDao.updateStmt;
                    SupportSQLiteStatement statement = updateStmt.acquireStatement();
                    statement.bindLong(1, rowId);
                    RoomDatabase database = (RoomDatabase) engagementStatsDao.database;
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        updateStmt.releaseStatement(statement);
                    }
                    return result;
                }
            case 2:
                {
                    NonFatalStatsDao nonFatalStatsDao = (NonFatalStatsDao) payload;
                    AbstractStatementHolder updateStmt = nonFatalStatsDao.updateStmt;
                    SupportSQLiteStatement statement = updateStmt.acquireStatement();
                    statement.bindLong(1, rowId);
                    RoomDatabase database = nonFatalStatsDao.database;
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        updateStmt.releaseStatement(statement);
                    }
                    return result;
                }
            default:
                {
                    // Fallback branch: the database comes from the holder's first slot and the
                    // statement holder from its third.
                    TaggedHolder ki = (TaggedHolder) payload;
                    AbstractStatementHolder updateStmt = (UpdateStatement) ki.third;
                    SupportSQLiteStatement statement = updateStmt.acquireStatement();
                    statement.bindLong(1, rowId);
                    RoomDatabase database = (RoomDatabase) ki.first;
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        updateStmt.releaseStatement(statement);
                    }
                    return result;
                }
        }
    }
}
