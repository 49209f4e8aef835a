/*
 * A closable database handle that compiles SQL into statements and reports whether a transaction
 * is open.
 */
package unnamed;

public interface SqlDatabase extends AutoCloseable {
    public androidx.sqlite.SQLiteStatement compileStatement(String sql);

    public boolean inTransaction();
}
