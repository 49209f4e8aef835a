/*
 * Abstract type that combines SupportSQLiteOpenHelper with SqliteHelperContract and declares
 * nothing itself.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class SqliteOpenHelperBase implements SupportSQLiteOpenHelper,SqliteHelperContract {

}
