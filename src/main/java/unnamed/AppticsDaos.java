/*
 * Builds, from one AppticsDB, a holder that exposes it as a RoomDatabase along with an
 * EntityInserter and an UpdateAdapter, both constructed with 0 on that same database.
 */
package unnamed;

import com.zoho.apptics.core.AppticsDB;
import androidx.room.RoomDatabase;

public final class AppticsDaos {
    public final RoomDatabase database;
    public final EntityInserter crashDao;
    public final UpdateAdapter metaDao;

    public AppticsDaos(AppticsDB database) {
        this.database = database;
        this.crashDao = new EntityInserter(database, 0);
        this.metaDao = new UpdateAdapter(database, 0);
        new DatabaseStatement(database, 0);
        new DatabaseStatement(database, 1);
        new DatabaseStatement(database, 2);
    }
}
