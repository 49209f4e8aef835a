/*
 * Abstract type joining SupportSQLiteOpenHelper with OpenHelperCallbacks, adding no members.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class DatabaseOpenHelper
implements SupportSQLiteOpenHelper,
OpenHelperCallbacks {
}
