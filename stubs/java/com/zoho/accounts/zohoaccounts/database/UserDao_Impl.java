/*
 * Stand-in for the sign-in SDK's generated UserDao_Impl (an outside sign-in service that no
 * registry serves; nothing runs Room's annotation processor here): the APPUSER queries of UserDao,
 * written by hand as Room writes them.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDao_Impl extends UserDao {
    /** The APPUSER columns in the order the adapters bind them. */
    private static final String COLUMNS = "`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,"
            + "`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,"
            + "`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,"
            + "`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`";
    private static final int COLUMN_COUNT = 21;

    private final EntityDeletionOrUpdateAdapter<UserEntity> updateAdapter;
    private final SharedSQLiteStatement deleteByZuidStatement;

    public UserDao_Impl(RoomDatabase database) {
        super(database, insertAdapterFor(database),
                AccountDao_Impl.statement(database, "UPDATE APPUSER SET PROFILE_UPDATED_TIME = ? WHERE ZUID = ?"));
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `APPUSER` SET " + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `ZUID` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, UserEntity entity) {
                bindColumns(statement, entity);
                AccountDao_Impl.bindText(statement, COLUMN_COUNT + 1, entity.zuid);
            }
        };
        this.deleteByZuidStatement = AccountDao_Impl.statement(database, "DELETE FROM APPUSER WHERE ZUID = ?");
    }

    private static EntityInsertionAdapter<UserEntity> insertAdapterFor(RoomDatabase database) {
        return new EntityInsertionAdapter<UserEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                StringBuilder values = new StringBuilder("?");
                for (int i = 1; i < COLUMN_COUNT; i++) values.append(",?");
                return "INSERT OR REPLACE INTO `APPUSER` (" + COLUMNS + ") VALUES (" + values + ")";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, UserEntity entity) {
                bindColumns(statement, entity);
            }
        };
    }

    private static void bindColumns(SupportSQLiteStatement statement, UserEntity entity) {
        AccountDao_Impl.bindText(statement, 1, entity.zuid);
        AccountDao_Impl.bindText(statement, 2, entity.email);
        AccountDao_Impl.bindText(statement, 3, entity.displayName);
        statement.bindLong(4, entity.oneAuthLoggedIn);
        AccountDao_Impl.bindText(statement, 5, entity.location);
        statement.bindLong(6, entity.enhancedVersion);
        AccountDao_Impl.bindText(statement, 7, entity.photoUpdatedTime);
        AccountDao_Impl.bindText(statement, 8, entity.currScopes);
        AccountDao_Impl.bindText(statement, 9, entity.baseUrl);
        statement.bindLong(10, entity.signedIn);
        statement.bindLong(11, entity.status);
        AccountDao_Impl.bindText(statement, 12, entity.appLockStatus);
        statement.bindLong(13, entity.mfaWithBiometricConfigured ? 1 : 0);
        statement.bindLong(14, entity.mfaSetupCompleted ? 1 : 0);
        AccountDao_Impl.bindText(statement, 15, entity.locale);
        AccountDao_Impl.bindText(statement, 16, entity.gender);
        AccountDao_Impl.bindText(statement, 17, entity.firstName);
        AccountDao_Impl.bindText(statement, 18, entity.lastName);
        AccountDao_Impl.bindText(statement, 19, entity.timeZone);
        AccountDao_Impl.bindText(statement, 20, entity.updatedTime);
        AccountDao_Impl.bindText(statement, 21, entity.locationMeta);
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static int number(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    @Override
    public UserEntity find(String zuid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ZUID = ?", 1);
        AccountDao_Impl.bindText(query, 1, zuid);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserEntity entity = new UserEntity();
            entity.zuid = text(cursor, "ZUID");
            entity.email = text(cursor, "EMAIL");
            entity.displayName = text(cursor, "DISPLAYNAME");
            entity.oneAuthLoggedIn = number(cursor, "ONEAUTHLOGGEDIN");
            entity.location = text(cursor, "LOCATION");
            entity.enhancedVersion = number(cursor, "ENHANCED_VERSION");
            entity.photoUpdatedTime = text(cursor, "INFO_UPDATED_TIME");
            entity.currScopes = text(cursor, "CURR_SCOPES");
            entity.baseUrl = text(cursor, "BASE_URL");
            entity.signedIn = number(cursor, "SIGNED_IN");
            entity.status = number(cursor, "STATUS");
            entity.appLockStatus = text(cursor, "APP_LOCK_STATUS");
            entity.mfaWithBiometricConfigured = number(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED") != 0;
            entity.mfaSetupCompleted = number(cursor, "MFA_SETUP_COMPLETED") != 0;
            entity.locale = text(cursor, "LOCALE");
            entity.gender = text(cursor, "GENDER");
            entity.firstName = text(cursor, "FIRST_NAME");
            entity.lastName = text(cursor, "LAST_NAME");
            entity.timeZone = text(cursor, "TIME_ZONE");
            entity.updatedTime = text(cursor, "PROFILE_UPDATED_TIME");
            entity.locationMeta = text(cursor, "LOCATION_META");
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void update(UserEntity user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByZuid(String zuid) {
        AccountDao_Impl.execute(database, deleteByZuidStatement, zuid);
    }
}
