/*
 * Supplies SQLite open helpers by passing each create call to a fresh
 * FrameworkSQLiteOpenHelperFactory, so the platform's built-in SQLite implementation backs the
 * database.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class AppSqliteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
