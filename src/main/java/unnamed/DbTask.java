/*
 * Runs one job on call(), chosen by taskId, with payload and source carrying that job's inputs.
 * Ids 0 and 5 and the default read rows through a Room query into record objects. Ids 1 to 3 write
 * inside a Room transaction. Id 4, set by the Context/Intent constructor, queues an intent and
 * starts the app's messaging service. The casts in call() throw ClassCastException if payload and
 * source do not match the taskId.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DbTask implements Callable {
    public final int taskId;
    public final Object payload;
    public final Object source;

    /**
     * payload and source are cast in call() according to taskId, so their types must match it; for
     * example, id 1 needs an AppticsDaos payload and an AnrRecord source.
     */
    public DbTask(int taskId, Object payload, Object source) {
        this.taskId = taskId;
        this.payload = payload;
        this.source = source;
    }

    /**
     * Fixes taskId to 4, the service-start job, with source holding the context and payload the
     * intent.
     */
    public DbTask(Context context, Intent intent) {
        this.taskId = 4;
        this.source = context;
        this.payload = intent;
    }

    @Override
    public Object call() {
        switch (this.taskId) {
            case 0: {
                androidx.room.RoomDatabase database = ((AppticsDaos) this.payload).database;
                androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.source;
                // Runs the query without a cancellation signal. The column lookups below throw
                // IllegalArgumentException if a column is missing from the result.
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                ArrayList<AnrRecord> result;
                try {
                    int deviceRowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int userRowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int timeStampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int rowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int anrJsonColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "anrJson");
                    int syncFailedCounterColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int sessionStartTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    int retryCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    int firstAttemptColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
                    int lastAttemptColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");
                    // The list is sized to the row count, and an empty result returns an empty
                    // list, not null.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int deviceRowId = cursor.getInt(deviceRowIdColumn);
                        int userRowId = cursor.getInt(userRowIdColumn);
                        long timestamp = cursor.getLong(timeStampColumn);
                        AnrRecord record = new AnrRecord(deviceRowId, userRowId, timestamp);
                        record.rowId = cursor.getInt(rowIdColumn);
                        // anrJson keeps SQL NULL as null, while the numeric columns are read
                        // directly.
                        record.anrJson = cursor.isNull(anrJsonColumn) ? null : cursor.getString(anrJsonColumn);
                        record.syncFailedCounter = cursor.getInt(syncFailedCounterColumn);
                        record.sessionStartTime = cursor.getLong(sessionStartTimeColumn);
                        record.retryCount = cursor.getInt(retryCountColumn);
                        record.firstAttemptTimestamp = cursor.getLong(firstAttemptColumn);
                        record.lastAttemptTimestamp = cursor.getLong(lastAttemptColumn);
                        result.add(record);
                    }
                }
                finally {
                    // The cursor is closed and the query released even when reading throws, so the
                    // released query must not be run again.
                    cursor.close();
                    query.release();
                }
                return result;
            }
            case 1: {
                AppticsDaos daos = (AppticsDaos) this.payload;
                androidx.room.RoomDatabase roomDatabase = daos.database;
                // The insert and its returned id commit together. setTransactionSuccessful runs
                // only after the DAO call returns, so an exception leaves the transaction unmarked
                // and endTransaction rolls it back.
                roomDatabase.beginTransaction();
                try {
                    long id = daos.crashDao.insertAndReturnId((AnrRecord) this.source);
                    roomDatabase.setTransactionSuccessful();
                    return id;
                }
                finally {
                    roomDatabase.endTransaction();
                }
            }
            case 2: {
                AppticsDaos daos = (AppticsDaos) this.payload;
                androidx.room.RoomDatabase roomDatabase = daos.database;
                roomDatabase.beginTransaction();
                try {
                    // Every item in the list is handled in one transaction, so either all changes
                    // commit or none do.
                    daos.metaDao.handleMultiple((List) this.source);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    roomDatabase.endTransaction();
                }
            }
            case 3: {
                CrashCleanupState state = (CrashCleanupState) this.payload;
                androidx.room.RoomDatabase roomDatabase = state.database;
                roomDatabase.beginTransaction();
                try {
                    // Same pattern as id 1, but it inserts a CrashRecord through the
                    // CrashCleanupState's DAO.
                    long id = state.dao.insertAndReturnId((CrashRecord) this.source);
                    roomDatabase.setTransactionSuccessful();
                    return id;
                }
                finally {
                    roomDatabase.endTransaction();
                }
            }
            case 4: {
                // Queues the intent and starts the app's messaging service, returning -1 or an error code.
                Context context = (Context) this.source;
                Intent payloadIntent = (Intent) this.payload;
                HttpRequest starter = HttpRequest.getInstance();
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    Log.d("FirebaseInstanceId", "Starting service");
                }
                ((ArrayDeque) starter.fourth).offer(payloadIntent);
                // A separate intent, limited to this app's package, is what starts the service;
                // the queued intent is not attached to it.
                Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent.setPackage(context.getPackageName());
                String serviceName;
                // The resolved class name is cached in starter.first under the instance lock, so
                // later calls skip resolution. When resolution fails nothing is cached, and the
                // next call tries again.
                synchronized (starter) {
                    serviceName = (String) starter.first;
                    if (serviceName == null) {
                        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
                        ServiceInfo serviceInfo = info != null ? info.serviceInfo : null;
                        if (serviceInfo == null) {
                            Log.e("FirebaseInstanceId", "Failed to resolve target intent service, skipping classname enforcement");
                        } else if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                            // A name starting with a dot is relative to the package: package a.b
                            // with .Svc gives a.b.Svc.
                            if (serviceInfo.name.startsWith(".")) {
                                String packageName = String.valueOf(context.getPackageName());
                                String name = String.valueOf(serviceInfo.name);
                                starter.first = name.length() != 0 ? packageName.concat(name) : new String(packageName);
                            } else {
                                starter.first = serviceInfo.name;
                            }
                            serviceName = (String) starter.first;
                        } else {
                            // A service from another package, or one with no name, is only logged
                            // and not cached. The intent then goes out without a class name.
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            int length = String.valueOf(packageName).length() + 94 + String.valueOf(name).length();
                            Log.e("FirebaseInstanceId", new StringBuilder(length)
                                    .append("Error resolving target intent service, skipping classname enforcement. Resolved service was: ")
                                    .append(packageName).append("/").append(name).toString());
                        }
                    }
                }
                // The intent is pinned to a class only when a name was resolved. Otherwise any
                // matching service in the package can receive it.
                if (serviceName != null) {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        Log.d("FirebaseInstanceId", serviceName.length() != 0
                                ? "Restricting intent to a specific service: ".concat(serviceName)
                                : new String("Restricting intent to a specific service: "));
                    }
                    intent.setClassName(context.getPackageName(), serviceName);
                }
                int result;
                try {
                    ComponentName component;
                    // With the wake lock permission the service is started through the wakeful
                    // helper; without it, a plain startService is used.
                    if (starter.hasWakeLockPermission(context)) {
                        component = androidx.legacy.content.WakefulBroadcastReceiver.startWakefulService(context, intent);
                    } else {
                        component = context.startService(intent);
                        Log.d("FirebaseInstanceId", "Missing wake lock permission, service start may be delayed");
                    }
                    // A null component means no service matched, which returns 404. A
                    // SecurityException gives 401. An IllegalStateException, raised when a
                    // background start is refused, gives 402.
                    if (component == null) {
                        Log.e("FirebaseInstanceId", "Error while delivering the message: ServiceIntent not found.");
                        result = 404;
                    } else {
                        result = -1;
                    }
                }
                catch (SecurityException securityException) {
                    Log.e("FirebaseInstanceId", "Error while delivering the message to the serviceIntent", securityException);
                    result = 401;
                }
                catch (IllegalStateException illegalStateException) {
                    String message = String.valueOf(illegalStateException);
                    Log.e("FirebaseInstanceId", new StringBuilder(message.length() + 45)
                            .append("Failed to start service while in background: ").append(message).toString());
                    result = 402;
                }
                return result;
            }
            case 5: {
                // Reads at most one row: moveToFirst takes the first one, and an empty result
                // returns null.
                androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) ((CacheDatabase) this.payload).roomDatabase;
                androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.source;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                AppticsJwtInfo info;
                try {
                    int mappedDeviceIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mappedDeviceId");
                    int authTokenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authToken");
                    int fetchedTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fetchedTimeInMillis");
                    int isAnonymousColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnonymous");
                    int anonymousIdTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "anonymousIdTime");
                    int mappedIdForRefreshColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mappedIdForRefresh");
                    int mappedUserIdsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mappedUserIds");
                    if (cursor.moveToFirst()) {
                        String mappedDeviceId = cursor.isNull(mappedDeviceIdColumn) ? null : cursor.getString(mappedDeviceIdColumn);
                        String authToken = cursor.isNull(authTokenColumn) ? null : cursor.getString(authTokenColumn);
                        long fetchedTime = cursor.getLong(fetchedTimeColumn);
                        // isAnonymous is stored as an integer, and any non-zero value reads as
                        // true.
                        boolean isAnonymous = cursor.getInt(isAnonymousColumn) != 0;
                        info = new AppticsJwtInfo(mappedDeviceId, authToken, fetchedTime, isAnonymous);
                        // anonymousIdTime feeds setLastRefreshTime, and mappedIdForRefresh feeds
                        // setPendingToken. Column and setter names differ, so keep this mapping
                        // intact when changing either side.
                        info.setLastRefreshTime(cursor.getLong(anonymousIdTimeColumn));
                        info.setPendingToken(cursor.isNull(mappedIdForRefreshColumn) ? null : cursor.getString(mappedIdForRefreshColumn));
                        String mappedUserIds = cursor.isNull(mappedUserIdsColumn) ? null : cursor.getString(mappedUserIdsColumn);
                        ArrayList<String> userIds = new ArrayList<>();
                        // mappedUserIds is a comma-joined string, so "a,b" becomes [a, b]. Null or
                        // empty gives an empty list, never null.
                        if (mappedUserIds != null && mappedUserIds.length() > 0) {
                            for (String userId : kotlin.text.StringsKt.split(mappedUserIds, new String[]{","}, false, 0)) {
                                userIds.add(userId);
                            }
                        }
                        info.setPendingRequests((ArrayList) userIds);
                    } else {
                        info = null;
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return info;
            }
            default: {
                // Any taskId without its own case reads notification rows, taking the database
                // from the TaggedHolder's first field.
                androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) ((TaggedHolder) this.payload).first;
                androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.source;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                ArrayList<NotificationRow> result;
                try {
                    int rowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int deviceRowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int isAnonColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnon");
                    int statusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int timeStampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int notificationIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
                    int syncFailedCounterColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rowId = cursor.getInt(rowIdColumn);
                        int deviceRowId = cursor.getInt(deviceRowIdColumn);
                        // isAnon is stored as an integer, and non-zero means true.
                        boolean isAnon = cursor.getInt(isAnonColumn) != 0;
                        int status = cursor.getInt(statusColumn);
                        long timestamp = cursor.getLong(timeStampColumn);
                        long notificationId = cursor.getLong(notificationIdColumn);
                        NotificationRow notificationRow = new NotificationRow(rowId, deviceRowId, isAnon, status, timestamp, notificationId);
                        // syncFailedCounter is not a constructor argument, so it is set
                        // afterwards.
                        notificationRow.syncFailedCounter = cursor.getInt(syncFailedCounterColumn);
                        result.add(notificationRow);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }
    }
}
