/*
 * Stand-in for SQLCipher's open-helper factory (net.zetetic sqlcipher-android), whose native SQLite engine has no
 * build for the JVM that runs the start and the tests: it opens the database through the platform's SQLite, so the
 * files are not encrypted and the key is not used. It takes the place of the library's class of the same name.
 */
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory platform = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return platform.create(configuration);
    }
}
