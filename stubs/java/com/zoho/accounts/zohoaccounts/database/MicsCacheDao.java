/*
 * Stand-in for the sign-in SDK's DAO of its MICSCache table (an outside sign-in service that no
 * registry serves): the in-app notification payloads cached per user in its AppDatabase.
 * MicsCacheDao_Impl gives the queries. Plain stand-in: only the members its internals call.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;

public abstract class MicsCacheDao {
    /** The database the queries run on. */
    public final RoomDatabase database;

    protected MicsCacheDao(RoomDatabase database) {
        this.database = database;
    }

    /** Deletes the cached payload of that user. */
    public abstract void deleteByZuid(String zuid);
}
