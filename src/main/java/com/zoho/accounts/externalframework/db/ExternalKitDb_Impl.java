/*
 * Room database implementation over the two tables token_db and user_data. Each table has one DAO
 * that is built lazily and then reused, using double-checked locking on a volatile field. Opening
 * and schema work go through RoomSchemaDelegate. The database declares no auto-migrations, no
 * auto-migration specs and no type converters.
 */
package com.zoho.accounts.externalframework.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import unnamed.RoomSchemaDelegate;

public final class ExternalKitDb_Impl extends ExternalKitDb {
    /**
     * Built on first use by getTokenDao; volatile, so the unlocked read there sees a fully
     * constructed instance.
     */
    public volatile IAMOAuth2TokenDao taggedHolder;
    public volatile ZUserDataDao chartBuilder;

    @Override
    public final ZUserDataDao getUserDataDao() {
        ZUserDataDao instance;
        // Fast path without locking; the second null check inside the lock stops two threads from
        // each building a DAO.
        if (this.chartBuilder != null) {
            return this.chartBuilder;
        }
        synchronized (this) {
            if (this.chartBuilder == null) {
                this.chartBuilder = new ZUserDataDao_Impl(this);
            }
            instance = this.chartBuilder;
        }
        return instance;
    }

    @Override
    public final IAMOAuth2TokenDao getTokenDao() {
        IAMOAuth2TokenDao instance;
        if (this.taggedHolder != null) {
            return this.taggedHolder;
        }
        synchronized (this) {
            if (this.taggedHolder == null) {
                this.taggedHolder = new IAMOAuth2TokenDao_Impl(this);
            }
            instance = this.taggedHolder;
        }
        return instance;
    }

    @Override
    public final void clearAllTables() {
        // Deletes the rows of both tables; the false flag tells Room that no foreign keys need
        // handling during the clear.
        super.performClear(false, "token_db", "user_data");
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both tables are watched for changes, with empty shadow-table and view maps.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "token_db", "user_data");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new RoomSchemaDelegate(this);
    }

    /**
     * Starts the invalidation tracker on a newly opened connection; the open delegate calls it from onOpen.
     */
    public final void openInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO is listed with an empty list, meaning it needs no type converters.
        hashMap.put(IAMOAuth2TokenDao.class, Collections.emptyList());
        hashMap.put(ZUserDataDao.class, Collections.emptyList());
        return hashMap;
    }
}
