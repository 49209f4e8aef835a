/*
 * Shares one compiled SQL statement among callers of a Room database. acquireStatement claims the
 * shared statement through an atomic flag, and the statement is compiled lazily from createSql the
 * first time it is handed out. A caller that finds it taken gets a freshly compiled statement
 * instead. Give the statement back through releaseStatement to free the flag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;

public abstract class AbstractStatementHolder {
    public Object database;
    public Object statementInUse;
    public Object statementProvider;

    public AbstractStatementHolder(RoomDatabase database) {
        this.database = database;
        statementInUse = new AtomicBoolean(false);

        Function0 createNewStatement = () -> ((RoomDatabase) this.database).compileStatement(createSql());

        statementProvider = new LazyHolder(createNewStatement);
    }

    public AbstractStatementHolder() {
        this.database = false;
        this.statementInUse = 1l;
    }

    public SupportSQLiteStatement acquireStatement() {
        RoomDatabase database = (RoomDatabase) this.database;
        database.assertNotMainThread();
        // compareAndSet lets only one caller hold the shared statement at a time; a concurrent
        // second caller falls through to a statement of its own.
        if (((AtomicBoolean) statementInUse).compareAndSet(false, true)) {
            return (SupportSQLiteStatement) ((LazyHolder) this.statementProvider).getValue();
        }
        return database.compileStatement(createSql());
    }

    public abstract String createSql();

    public abstract void setCallback(com.zoho.accounts.zohoaccounts.IAMToken callback);

    public abstract void setListener(com.zoho.accounts.zohoaccounts.IAMErrorCodes errorCode);

    public abstract void reset();

    public void releaseStatement(SupportSQLiteStatement statement) {
        // Only the shared statement clears the flag; extra statements leave it as it is.
        if (statement == ((LazyHolder) this.statementProvider).getValue()) {
            ((AtomicBoolean) statementInUse).set(false);
        }
    }
}
