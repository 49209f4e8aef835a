/*
 * Implements SupportSQLiteOpenHelper by forwarding to a SqliteHelper that LazyHolder builds on the
 * first getReadableDatabase or getWritableDatabase call. close and setWriteAheadLoggingEnabled
 * reach the delegate only if it already exists, so neither forces it to be built. The
 * write-ahead-logging flag is also kept in a field, so the value is held even before any delegate
 * exists.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseOpenHelper2 implements SupportSQLiteOpenHelper {
    public final Context context;
    public final String databaseName;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final LazyHolder delegate;
    public boolean writeAheadLoggingEnabled;

    public DatabaseOpenHelper2(final Context context, final String databaseName, final SupportSQLiteOpenHelper.Callback callback, final boolean useNoBackupDirectory) {
        super();
        // getClass() throws NullPointerException at once if context or callback is null;
        // databaseName is not checked.
        context.getClass();
        callback.getClass();
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        // The FunctionDispatcher is the factory LazyHolder calls on first getValue; nothing is
        // opened here.
        this.delegate = new LazyHolder(new FunctionDispatcher(this, 4));
    }

    @Override
    public final void close() {
        if (this.delegate.isInitialized()) {
            ((SqliteHelper)this.delegate.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final SupportSQLiteDatabase getReadableDatabase() {
        // getValue builds the delegate if needed; openDatabase(false) here versus
        // openDatabase(true) in getWritableDatabase is the only difference between the two
        // getters.
        return ((SqliteHelper)this.delegate.getValue()).openDatabase(false);
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        return ((SqliteHelper)this.delegate.getValue()).openDatabase(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled(final boolean writeAheadLoggingEnabled) {
        if (this.delegate.isInitialized()) {
            ((SqliteHelper)this.delegate.getValue()).setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
        }
        // Stored even when the delegate has not been built, so the value is not lost.
        this.writeAheadLoggingEnabled = writeAheadLoggingEnabled;
    }
}
