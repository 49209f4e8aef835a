package unnamed;

import com.zoho.apptics.core.AppticsDB;
import androidx.room.RoomDatabase;

public final class AppticsDaos {
    public final RoomDatabase database;
    public final EntityInserter crashDao;
    public final PurgeDao metaDao;

    /**
     * Every DAO below is built over the same database instance passed in here.
     */
    public AppticsDaos(AppticsDB database) {
        this.database = database;
        this.crashDao = new EntityInserter(database, 0);
        this.metaDao = new PurgeDao(database, 0);
        new UpdateStatement(database, 0);
        new UpdateStatement(database, 1);
        new UpdateStatement(database, 2);
    }
}
