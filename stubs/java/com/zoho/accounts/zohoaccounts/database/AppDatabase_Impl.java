/*
 * Stand-in for the sign-in SDK's generated AppDatabase_Impl (an outside sign-in service that no
 * registry serves; nothing runs Room's annotation processor here): the schema of AppDatabase at
 * version 17 (the last of the migrations its internals add) and its DAOs, written by hand as Room
 * writes them. The tables are those the migrations build (unnamed.SqlMigration).
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private static final String[] TABLES = {"APPUSER", "IAMOAuthTokens", "MICSCache", "TokenRefreshInfo", "TrustedAccountsDomains"};

    /** The statements that build the schema, in order (parents before the tables that refer to them). */
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, `SIGNED_IN` INTEGER NOT NULL DEFAULT 1, `INFO_UPDATED_TIME` TEXT, `STATUS` INTEGER NOT NULL DEFAULT 1, `LOCALE` TEXT DEFAULT '', `GENDER` TEXT DEFAULT '', `FIRST_NAME` TEXT DEFAULT '', `LAST_NAME` TEXT DEFAULT '', `TIME_ZONE` TEXT DEFAULT '', `PROFILE_UPDATED_TIME` TEXT DEFAULT '', `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL DEFAULT 0, `MFA_SETUP_COMPLETED` INTEGER NOT NULL DEFAULT 0, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
        "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_zuid` ON `IAMOAuthTokens` (`type`, `ZUID`)",
        "CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))",
        "CREATE TABLE IF NOT EXISTS `TrustedAccountsDomains` (`DC_HOST` TEXT NOT NULL, `TRUSTED_HOSTS` TEXT NOT NULL, `LAST_FETCHED_AT` INTEGER NOT NULL, PRIMARY KEY(`DC_HOST`))",
    };

    /** The MD5 of the SCHEMA statements joined, written into room_master_table and checked on open. */
    private static final String IDENTITY_HASH = "1c33a3b005a35671a6a47e70c3d70741";

    private volatile UserDao userDao;
    private volatile AccountDao accountDao;
    private volatile MicsCacheDao micsCacheDao;
    private volatile TokenRefreshInfoDao tokenRefreshInfoDao;

    @Override
    public UserDao userDao() {
        if (userDao != null) {
            return userDao;
        }
        synchronized (this) {
            if (userDao == null) {
                userDao = new UserDao_Impl(this);
            }
            return userDao;
        }
    }

    @Override
    public AccountDao accountDao() {
        if (accountDao != null) {
            return accountDao;
        }
        synchronized (this) {
            if (accountDao == null) {
                accountDao = new AccountDao_Impl(this);
            }
            return accountDao;
        }
    }

    @Override
    public MicsCacheDao grantTokenDao() {
        if (micsCacheDao != null) {
            return micsCacheDao;
        }
        synchronized (this) {
            if (micsCacheDao == null) {
                micsCacheDao = new MicsCacheDao_Impl(this);
            }
            return micsCacheDao;
        }
    }

    @Override
    public TokenRefreshInfoDao tokenRefreshInfoDao() {
        if (tokenRefreshInfoDao != null) {
            return tokenRefreshInfoDao;
        }
        synchronized (this) {
            if (tokenRefreshInfoDao == null) {
                tokenRefreshInfoDao = new TokenRefreshInfoDao_Impl(this);
            }
            return tokenRefreshInfoDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Tables that refer to APPUSER are cleared first.
        super.performClear(true, "IAMOAuthTokens", "MICSCache", "TokenRefreshInfo", "TrustedAccountsDomains", "APPUSER");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new OpenDelegate(this);
    }

    /** Starts the invalidation tracker on a newly opened connection (the open delegate's onOpen). */
    void openInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(UserDao.class, Collections.emptyList());
        map.put(AccountDao.class, Collections.emptyList());
        map.put(MicsCacheDao.class, Collections.emptyList());
        map.put(TokenRefreshInfoDao.class, Collections.emptyList());
        return map;
    }

    private static final class OpenDelegate extends RoomOpenDelegate {
        private final AppDatabase_Impl database;

        OpenDelegate(AppDatabase_Impl database) {
            super(17, IDENTITY_HASH, IDENTITY_HASH);
            this.database = database;
        }

        @Override
        public void createAllTables(SQLiteConnection connection) {
            for (String statement : SCHEMA) {
                SQLite.execSQL(connection, statement);
            }
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public void dropAllTables(SQLiteConnection connection) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `IAMOAuthTokens`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MICSCache`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TokenRefreshInfo`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TrustedAccountsDomains`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `APPUSER`");
        }

        @Override
        public void onCreate(SQLiteConnection connection) {
        }

        @Override
        public void onOpen(SQLiteConnection connection) {
            // The tokens and the cached payloads refer to their user.
            SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
            database.openInvalidationTracker(connection);
        }

        @Override
        public void onPreMigrate(SQLiteConnection connection) {
        }

        @Override
        public void onPostMigrate(SQLiteConnection connection) {
        }

        /**
         * The file matches when every table holds every column this schema gives it (a migrated
         * file may hold more, such as the old PHOTO column).
         */
        @Override
        public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            // Room's generated validation reads each table's full TableInfo and fails when it
            // differs from the expected one in any column type, nullability, default, primary key,
            // foreign key or index; this stub checks only that each column named in SCHEMA is
            // present by name, so a changed column type, a dropped index or a missing foreign key
            // still passes, and the index statements are skipped entirely.
            for (String statement : SCHEMA) {
                if (!statement.startsWith("CREATE TABLE")) {
                    continue;
                }
                int nameStart = statement.indexOf('`') + 1;
                String table = statement.substring(nameStart, statement.indexOf('`', nameStart));
                TableInfo found = TableInfo.read(connection, table);
                // The column definitions stand between the opening parenthesis and the key.
                String definitions = statement.substring(statement.indexOf('(') + 1, statement.indexOf("PRIMARY KEY"));
                for (String definition : definitions.split(",")) {
                    int open = definition.indexOf('`');
                    if (open < 0) {
                        continue;
                    }
                    String column = definition.substring(open + 1, definition.indexOf('`', open + 1));
                    if (!found.columns.containsKey(column)) {
                        return new RoomOpenDelegate.ValidationResult(false, table + " lacks the column " + column + ".\n Found:\n" + found);
                    }
                }
            }
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
    }
}
