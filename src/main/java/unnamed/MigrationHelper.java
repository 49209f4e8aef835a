package unnamed;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for the sign-in SDK's two context-taking account-database migrations (kind 0: version 7 to 8, kind 1:
 * 12 to 13), whose bodies are in no file of the tree. A new database never runs them; an upgrade over either step is refused.
 */
public final class MigrationHelper extends Migration {
    public final Context context;
    public final int kind;

    public MigrationHelper(Context context, int kind) {
        super(kind == 0 ? 7 : 12, kind == 0 ? 8 : 13);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        throw new UnsupportedOperationException(
                "account database migration " + startVersion + " -> " + endVersion + " is not available");
    }
}
