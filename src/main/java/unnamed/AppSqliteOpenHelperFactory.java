package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppSqliteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new DatabaseOpenHelper2(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
    }
}
