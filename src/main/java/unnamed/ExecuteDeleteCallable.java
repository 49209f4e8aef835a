/*
 * Runs one prepared delete statement inside a Room transaction and returns Unit. Kind 0 uses the
 * statement held in the colorStops field of the shared SeriesData; any other kind uses the one in
 * charBuffer. Both kinds use the RoomDatabase held in its layout field. Each call acquires a
 * statement, executes it and marks the transaction successful, then ends the transaction and
 * releases the statement.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class ExecuteDeleteCallable implements Callable {
    public final int kind;
    public final SeriesData seriesData;

    public ExecuteDeleteCallable(SeriesData seriesData, int i) {
        this.kind = i;
        this.seriesData = seriesData;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                SeriesData seriesData = this.seriesData;
                PooledStatement colorStops = (DeleteStatement) seriesData.colorStops;
                SupportSQLiteStatement acquire = colorStops.acquire();
                RoomDatabase roomDatabase = (RoomDatabase) seriesData.layout;
                roomDatabase.beginTransaction();
                try {
                    // setTransactionSuccessful is reached only when executeUpdateDelete returns
                    // normally, so an exception leaves the transaction unmarked and endTransaction
                    // rolls it back.
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both success and failure; the transaction is ended before the
                    // statement goes back to its pool.
                    roomDatabase.endTransaction();
                    colorStops.release(acquire);
                }

            default:
                SeriesData seriesData2 = this.seriesData;
                PooledStatement charBuffer = (DeleteStatement) seriesData2.charBuffer;
                SupportSQLiteStatement acquire2 = charBuffer.acquire();
                RoomDatabase roomDatabase2 = (RoomDatabase) seriesData2.layout;
                roomDatabase2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                    charBuffer.release(acquire2);
                }
        }
    }
}
