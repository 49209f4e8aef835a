/*
 * Saves one AppticsJwtInfo inside a Room transaction when called: taskId 0 uses jwtDao, and any
 * other value uses authTokenDao. The save commits only if the DAO call returns; an exception
 * leaves the transaction unmarked, so endTransaction rolls it back. Both branches return Unit.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PersistTask implements Callable {
    public final int taskId;
    public final CacheDatabase database;
    public final AppticsJwtInfo entity;

    /**
     * The argument order differs from the field order, since taskId comes last.
     */
    public PersistTask(CacheDatabase database, AppticsJwtInfo entity, int taskId) {
        this.taskId = taskId;
        this.database = database;
        this.entity = entity;
    }

    @Override
    public Object call() {
        Unit unit = Unit.INSTANCE;
        AppticsJwtInfo appticsJwtInfo = this.entity;
        CacheDatabase cacheDatabase = this.database;
        switch (this.taskId) {
            case 0: {
                androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) cacheDatabase.roomDatabase;
                roomDatabase.beginTransaction();
                try {
                    ((JwtDao) cacheDatabase.jwtDao).save(appticsJwtInfo);
                    roomDatabase.setTransactionSuccessful();
                }
                finally {
                    roomDatabase.endTransaction();
                }
                return unit;
            }
            default: {
                androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) cacheDatabase.roomDatabase;
                roomDatabase.beginTransaction();
                try {
                    ((AuthTokenDao) cacheDatabase.authTokenDao).save(appticsJwtInfo);
                    roomDatabase.setTransactionSuccessful();
                }
                finally {
                    roomDatabase.endTransaction();
                }
                return unit;
            }
        }
    }
}
