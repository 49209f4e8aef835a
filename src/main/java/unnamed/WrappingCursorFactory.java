/*
 * A cursor factory that either binds a query's arguments before producing a SQLite cursor or hands
 * cursor creation to a delegate, depending on kind.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Objects;

public final class WrappingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object delegate;

    /**
     * The delegate's required type depends on kind: a SupportSQLiteQuery for 0 and a ScreenInvoker
     * otherwise.
     */
    public WrappingCursorFactory(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0:
                final SupportSQLiteQuery supportSQLiteQuery = (SupportSQLiteQuery) this.delegate;
                // A null query throws NullPointerException before any binding takes place; the
                // wrapper lets the support query bind its arguments into the platform query.
                final QueryProgram program = new QueryProgram((SQLiteQuery) Objects.requireNonNull(query));
                supportSQLiteQuery.bindTo(program);
                // The cursor is built from the same query object that was just bound.
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                // The delegate receives all four arguments, and its result must be a Cursor.
                return (Cursor) ((ScreenInvoker) this.delegate).invoke(db, masterQuery, editTable, query);
        }
    }
}
