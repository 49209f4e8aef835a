/*
 * Opens Room databases that SQLCipher encrypts, keeping one cached instance per encrypted file
 * name and publishing a DatabaseState flow for each name. open() holds the INSTANCE lock
 * throughout. It first returns any cached instance and refuses names under rotation. It then
 * repairs interrupted key rotations and runs a one-time plaintext-to-encrypted migration. After
 * that it builds the encrypted database, retrying after a cipher-format migration, with an
 * optional fallback to plaintext. migrateToPlaintext evicts the cached instance, converts or moves
 * the file to the plaintext name, and reopens through open(). The static helpers always treat a
 * database as its main file plus its -wal and -shm companions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SqlCipherDatabaseManager {
    /**
     * Its monitor guards databases and databaseStates in open, stateFor and migrateToPlaintext.
     * The static file helpers take no lock.
     */
    public static final SqlCipherDatabaseManager INSTANCE = new SqlCipherDatabaseManager();
    /**
     * Cache keyed by encrypted file name. When the fallback is used, the value is a plaintext
     * database.
     */
    public static final HashMap<String, RoomDatabase> databases = new HashMap<>();
    /**
     * Holds one state flow per encrypted file name, created lazily by stateFor.
     */
    public static final HashMap<String, StateFlow> databaseStates = new HashMap<>();
    /**
     * Names whose key rotation is in progress. open throws for these names, and this class only
     * reads the set.
     */
    public static final LinkedHashSet<String> rotatingKeys = new LinkedHashSet<>();

    /**
     * Any Throwable from loading the native library is swallowed and building continues. The key
     * goes to the open-helper factory as UTF-8 bytes, not as SQL text, so it is not quote-escaped
     * here. The caller's function customizes the builder before build().
     */
    public static RoomDatabase buildEncrypted(Context context, Class<?> databaseClass, String encryptedDatabaseFileName, String key, Function1<? super RoomDatabase.Builder, RoomDatabase.Builder> databaseBuilder) {
        try {
            System.loadLibrary("sqlcipher");
        } catch (Throwable th) {
        }
        SupportOpenHelperFactory factory = new SupportOpenHelperFactory(key.getBytes(Charsets.UTF_8));
        RoomDatabase.Builder builder = Room.databaseBuilder(context, (Class) databaseClass, encryptedDatabaseFileName);
        builder.openHelperFactory(factory);
        return databaseBuilder.invoke(builder).build();
    }

    // Probes the file with the given key; any failure to open or query it counts as "cannot open".
    public static boolean canOpenWithKey(String path, String key) {
        // A missing or zero-length file returns false without any attempt to open it.
        if (new File(path).exists() && new File(path).length() != 0L) {
            // Doubles single quotes, so ab'c becomes ab''c.
            String escapedKey = key.replace("'", "''");
            try {
                System.loadLibrary("sqlcipher");
                SQLiteDatabase database = SQLiteDatabase.openDatabase(path, escapedKey, null, 1, null);
                try {
                    // Reading sqlite_master forces decryption, so a wrong key surfaces as an
                    // exception here. Only Exceptions are caught: Errors such as
                    // UnsatisfiedLinkError from loadLibrary propagate.
                    Cursor cursor = database.rawQuery("SELECT count(*) FROM sqlite_master", null);
                    try {
                        cursor.moveToFirst();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(cursor, th);
                        throw th;
                    }
                    cursor.close();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(database, th);
                    throw th;
                }
                database.close();
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static void deleteDatabaseFiles(String path) {
        // File.delete returns false rather than throwing when a file is absent, so missing
        // companions are fine.
        new File(path).delete();
        try {
            new File(path + "-wal").delete();
            new File(path + "-shm").delete();
        } catch (Exception e) {
        }
    }

    public static boolean databaseFilesExist(String path) {
        // A leftover -wal or -shm file on its own is enough to count as existing.
        return new File(path).exists() || new File(path + "-wal").exists() || new File(path + "-shm").exists();
    }

    /**
     * Exports a plaintext database into an encrypted file at encryptedTempPath.
     */
    public static void migratePlaintextToEncrypted(String plainTextPath, String encryptedTempPath, String key) {
        System.loadLibrary("sqlcipher");
        // Stale files at the target are cleared before an empty target file is created for ATTACH.
        deleteDatabaseFiles(encryptedTempPath);
        try {
            new File(encryptedTempPath).createNewFile();
        } catch (IOException e) {
            SerializationErrors.logError("Could not create encrypted database file", e);
            // If the target cannot be created, the method returns after logging and the plaintext
            // file is left untouched.
            return;
        }
        String escapedKey = key.replace("'", "''");
        SQLiteDatabase database = SQLiteDatabase.openDatabase(plainTextPath, "", null, 0, null);
        try {
            database.execSQL("ATTACH DATABASE '" + encryptedTempPath + "' AS encrypted KEY '" + escapedKey + "'");
            // sqlcipher_export copies the schema and data into the attached encrypted database.
            // moveToFirst makes the query actually run.
            Cursor cursor = database.rawQuery("SELECT sqlcipher_export('encrypted')", null);
            try {
                cursor.moveToFirst();
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            cursor.close();
            database.execSQL("DETACH DATABASE encrypted");
        } catch (Throwable th) {
            CloseableKt.closeFinally(database, th);
            throw th;
        }
        database.close();
        // The plaintext files are removed only after the export and detach succeed. Any earlier
        // exception propagates and leaves them in place.
        deleteDatabaseFiles(plainTextPath);
    }

    public static void moveDatabaseFiles(String fromPath, String toPath) {
        // moveFile skips sources that do not exist, so missing companion files are harmless.
        moveFile(fromPath, toPath);
        moveFile(fromPath + "-wal", toPath + "-wal");
        moveFile(fromPath + "-shm", toPath + "-shm");
    }

    // Brings the database files and stored keys back to a consistent state after an interrupted key rotation.
    public static void recoverKeyRotation(Context context, String databaseFileName, DatabasePathProvider keyManager) {
        String databasePath = context.getDatabasePath(databaseFileName).getAbsolutePath();
        // Rotation temp and backup files sit beside the main file under these suffixes.
        String rotationTempPath = databasePath + ".rotate_tmp";
        String rotationBackupPath = databasePath + ".rotate_backup";
        // A null result is treated as "no key stored".
        String storedPendingKey = keyManager.getStoredKey("pending_encrypted_key", "pending_encrypted_key_iv", "pending_encrypted_key_algorithm");
        String storedCurrentKey = keyManager.getStoredKey("encrypted_key", "encrypted_key_iv", "encrypted_key_algorithm");
        // A pending key means a rotation was started but not finalized.
        if (storedPendingKey != null) {
            // The main file already opens with the new key, so the rotation reached disk and only
            // needs finalizing. If finalizing fails, temp and backup are kept.
            if (canOpenWithKey(databasePath, storedPendingKey)) {
                if (keyManager.finalizeRotation()) {
                    deleteDatabaseFiles(rotationTempPath);
                    deleteDatabaseFiles(rotationBackupPath);
                    return;
                } else {
                    Preconditions.report("Failed to finalize pending database key rotation");
                    return;
                }
            }
            // Both checks are false when there is no current key. canOpenWithKey also fails on
            // missing or empty files.
            boolean originalReadableWithCurrentKey = storedCurrentKey != null && canOpenWithKey(databasePath, storedCurrentKey);
            boolean backupReadableWithCurrentKey = storedCurrentKey != null && canOpenWithKey(rotationBackupPath, storedCurrentKey);
            // The main file is gone but the backup is valid, so the backup is restored as the main
            // file.
            if (!databaseFilesExist(databasePath) && backupReadableWithCurrentKey) {
                moveDatabaseFiles(rotationBackupPath, databasePath);
                keyManager.markRotated();
                deleteDatabaseFiles(rotationTempPath);
                return;
            }
            // The main file is unreadable with the pending key, so it is replaced by the backup
            // that the current key opens.
            if (databaseFilesExist(rotationBackupPath) && backupReadableWithCurrentKey) {
                deleteDatabaseFiles(databasePath);
                moveDatabaseFiles(rotationBackupPath, databasePath);
                keyManager.markRotated();
                deleteDatabaseFiles(rotationTempPath);
                return;
            }
            // The main file is still the old one, so the leftover rotation files are discarded.
            if (originalReadableWithCurrentKey) {
                keyManager.markRotated();
                deleteDatabaseFiles(rotationTempPath);
                deleteDatabaseFiles(rotationBackupPath);
                return;
            } else {
                // Only the temp copy survives and it opens with the pending key, so it is promoted
                // to the main file and the rotation is finalized. In any other state nothing is
                // changed.
                if (!databaseFilesExist(databasePath) && !databaseFilesExist(rotationBackupPath) && canOpenWithKey(rotationTempPath, storedPendingKey)) {
                    moveDatabaseFiles(rotationTempPath, databasePath);
                    if (!keyManager.finalizeRotation()) {
                        Preconditions.report("Failed to promote recovered rotated database key");
                        return;
                    }
                    return;
                }
                return;
            }
        }
        // With no pending rotation, a temp file is always stale. The backup is removed only if the
        // main file opens with the current key.
        deleteDatabaseFiles(rotationTempPath);
        if (storedCurrentKey == null || !databaseFilesExist(rotationBackupPath) || !canOpenWithKey(databasePath, storedCurrentKey)) {
            return;
        }
        deleteDatabaseFiles(rotationBackupPath);
    }

    public static void moveFile(String fromPath, String toPath) {
        File source = new File(fromPath);
        if (source.exists()) {
            File target = new File(toPath);
            // An existing target is removed first. If that removal or the rename fails, the
            // problem is passed to Preconditions.report and the source stays where it is.
            if (target.exists() && !target.delete()) {
                Preconditions.report("Could not replace existing database artifact at " + toPath);
            } else {
                if (source.renameTo(target)) {
                    return;
                }
                Preconditions.report("Could not move database artifact from " + fromPath + " to " + toPath);
            }
        }
    }

    public static void migrateCipherFormat(Context context, String encryptedDatabaseFileName) {
        Context applicationContext = context.getApplicationContext();
        DatabasePathProvider keyManager = new DatabasePathProvider(applicationContext, encryptedDatabaseFileName);
        String key = keyManager.getKey();
        System.loadLibrary("sqlcipher");
        File dbFile = applicationContext.getDatabasePath(encryptedDatabaseFileName);
        String escapedKey = key.replace("'", "''");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), escapedKey, null, 0, null);
        try {
            db.execSQL("PRAGMA cipher_migrate;");
        } finally {
            db.close();
        }
    }

    public final RoomDatabase open(Context context, Class<?> databaseClass, String encryptedDatabaseFileName, String plaintextDatabaseFileName, EncryptionConfig encryptionConfig, Function1<? super RoomDatabase.Builder, RoomDatabase.Builder> databaseBuilder) {
        RoomDatabase retried;
        HashMap<String, RoomDatabase> map = databases;
        // The whole open runs under this lock, so concurrent callers for one name share a single
        // instance.
        synchronized (this) {
            RoomDatabase cached = map.get(encryptedDatabaseFileName);
            if (cached != null) {
                return cached;
            }
            if (rotatingKeys.contains(encryptedDatabaseFileName)) {
                String message = "Database key rotation is currently in progress. Please wait for it to complete before accessing the database.";
                throw new DatabaseOpenException(message, new Throwable(message));
            }
            Context applicationContext = context.getApplicationContext();
            DatabasePathProvider keyManager = new DatabasePathProvider(applicationContext, encryptedDatabaseFileName, encryptionConfig.getKeySecurityConfig());
            // Recovery runs first, so the files it settles are what the key read and the existence
            // checks below see.
            recoverKeyRotation(applicationContext, encryptedDatabaseFileName, keyManager);
            String key = keyManager.getKey();
            File encryptedFile = applicationContext.getDatabasePath(encryptedDatabaseFileName);
            File plaintextFile = applicationContext.getDatabasePath(plaintextDatabaseFileName);
            SharedPreferences prefs = keyManager.prefs;
            // The one-time migration runs only when no encrypted file exists yet. A failed
            // migration removes its partial encrypted file; without plaintext fallback the open
            // fails and the flag stays set so it is retried, otherwise the flag is cleared.
            if (prefs.getBoolean("is_first_time", true)) {
                // A non-empty encrypted file skips migration even when plaintext exists. A
                // zero-length file counts as absent.
                boolean encryptedExists0 = encryptedFile.exists() && encryptedFile.length() > 0;
                if (plaintextFile.exists() && plaintextFile.length() > 0 && !encryptedExists0) {
                    try {
                        String absolutePath = plaintextFile.getAbsolutePath();
                        String absolutePath2 = encryptedFile.getAbsolutePath();
                        migratePlaintextToEncrypted(absolutePath, absolutePath2, key);
                    } catch (Exception localException) {
                        localException.printStackTrace();
                        deleteDatabaseFiles(encryptedFile.getAbsolutePath());
                        if (!encryptionConfig.getAllowPlaintextFallback()) {
                            throw new DatabaseOpenException("Plaintext to encrypted migration failed", localException);
                        }
                    }
                }
                (keyManager.prefs).edit().putBoolean("is_first_time", false).apply();
            }
            // These are rechecked after migration. A successful migration deleted the plaintext
            // file, so plaintextExists is now false and the encrypted path is taken.
            boolean encryptedExists = encryptedFile.exists() && encryptedFile.length() > 0;
            boolean plaintextExists = plaintextFile.exists() && plaintextFile.length() > 0;
            // The plaintext path at the end is taken only when plaintext exists, no encrypted file
            // does, and fallback is allowed. Every other combination tries encryption first.
            if (!plaintextExists || encryptedExists || !encryptionConfig.getAllowPlaintextFallback()) {
                try {
                    RoomDatabase encrypted = buildEncrypted(applicationContext, databaseClass, encryptedDatabaseFileName, key, databaseBuilder);
                    map.put(encryptedDatabaseFileName, encrypted);
                    ((MutableStateFlow) INSTANCE.stateFor(encryptedDatabaseFileName)).setValue(DatabaseState.ENCRYPTED);
                    return encrypted;
                } catch (Exception e) {
                    // The cipher-format retry happens once, and only for an existing encrypted
                    // file.
                    if (encryptedExists) {
                        // The file may use an older SQLCipher format; migrate it and try once more.
                        try {
                            migrateCipherFormat(applicationContext, encryptedDatabaseFileName);
                            retried = buildEncrypted(applicationContext, databaseClass, encryptedDatabaseFileName, key, databaseBuilder);
                        } catch (Exception e2) {
                            // A failed retry falls through to the fallback check below.
                            retried = null;
                        }
                        RoomDatabase db = retried;
                        if (db != null) {
                            map.put(encryptedDatabaseFileName, db);
                            ((MutableStateFlow) INSTANCE.stateFor(encryptedDatabaseFileName)).setValue(DatabaseState.ENCRYPTED);
                            return db;
                        }
                    }
                    // Fallback requires the encrypted file to be absent, so an existing encrypted
                    // database never drops to plaintext here.
                    if (encryptionConfig.getAllowPlaintextFallback() && !encryptedExists) {
                        RoomDatabase plain = databaseBuilder.invoke(Room.databaseBuilder(applicationContext, (Class) databaseClass, plaintextDatabaseFileName)).build();
                        map.put(encryptedDatabaseFileName, plain);
                        ((MutableStateFlow) INSTANCE.stateFor(encryptedDatabaseFileName)).setValue(DatabaseState.PLAINTEXT);
                        return plain;
                    }
                    // The exception carries the first build failure as its cause, not a failure
                    // from the retry.
                    throw new DatabaseOpenException("Encrypted DB open failed: (allowPlaintextFallback=" + encryptionConfig.getAllowPlaintextFallback() + ", encryptedExists=" + encryptedExists + ")", e);
                }
            }
            RoomDatabase plaintextDatabase = databaseBuilder.invoke(Room.databaseBuilder(applicationContext, (Class) databaseClass, plaintextDatabaseFileName)).build();
            // The plaintext instance is cached under the encrypted name as well, so later open
            // calls return it.
            map.put(encryptedDatabaseFileName, plaintextDatabase);
            ((MutableStateFlow) INSTANCE.stateFor(encryptedDatabaseFileName)).setValue(DatabaseState.PLAINTEXT);
            return plaintextDatabase;
        }
    }

    public final StateFlow stateFor(String encryptedDatabaseFileName) {
        StateFlow result;
        synchronized (this) {
            HashMap<String, StateFlow> map = databaseStates;
            StateFlow stateFlow = map.get(encryptedDatabaseFileName);
            // The first request creates an UNINITIALIZED flow, and later calls return that same
            // object. open casts it to MutableStateFlow to publish states.
            if (stateFlow == null) {
                StateFlow created = StateFlowKt.MutableStateFlow(DatabaseState.UNINITIALIZED);
                map.put(encryptedDatabaseFileName, created);
                stateFlow = created;
            }
            result = stateFlow;
        }
        return result;
    }

    public final RoomDatabase migrateToPlaintext(Context context, Class<?> databaseClass, String encryptedDatabaseFileName, String plaintextDatabaseFileName, Function1<? super RoomDatabase.Builder, RoomDatabase.Builder> databaseBuilder) {
        boolean isPlainSqlite;
        Context appContext = context.getApplicationContext();
        synchronized (this) {
            HashMap<String, RoomDatabase> map = databases;
            RoomDatabase existing = map.get(encryptedDatabaseFileName);
            // The cached handle is closed and evicted so that the file operations and the final
            // open() do not reuse it.
            if (existing != null) {
                existing.close();
            }
            map.remove(encryptedDatabaseFileName);
        }
        File dbFile = appContext.getDatabasePath(encryptedDatabaseFileName);
        File backupFile = appContext.getDatabasePath(plaintextDatabaseFileName);
        if (dbFile.exists()) {
            // An unencrypted SQLite file starts with the plain "SQLite format 3" header.
            if (dbFile.exists() && dbFile.length() >= 16) {
                try {
                    FileInputStream stream = new FileInputStream(dbFile);
                    try {
                        byte[] bytes = new byte[16];
                        stream.read(bytes);
                        isPlainSqlite = new String(bytes, Charsets.UTF_8).startsWith("SQLite format 3");
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(stream, th);
                        throw th;
                    }
                    stream.close();
                } catch (Exception e) {
                    isPlainSqlite = false;
                }
            } else {
                isPlainSqlite = false;
            }
            if (isPlainSqlite) {
                // The file is already unencrypted, so it is renamed to the plaintext name with no
                // export.
                moveDatabaseFiles(dbFile.getAbsolutePath(), backupFile.getAbsolutePath());
            } else {
                if (dbFile.exists()) {
                    DatabasePathProvider provider = new DatabasePathProvider(appContext, encryptedDatabaseFileName);
                    String key = provider.getKey();
                    String oldPath = dbFile.getAbsolutePath();
                    String newPath = backupFile.getAbsolutePath();
                    System.loadLibrary("sqlcipher");
                    // Stale files at the plaintext target are cleared, and an empty file is
                    // created for ATTACH.
                    deleteDatabaseFiles(newPath);
                    try {
                        new File(newPath).createNewFile();
                    } catch (IOException e2) {
                        SerializationErrors.logError("Could not create plain database file", e2);
                        // Returns null without reopening, and the cache stays empty for this name.
                        return null;
                    }
                    String escapedKey = key.replace("'", "''");
                    SQLiteDatabase database = SQLiteDatabase.openDatabase(oldPath, escapedKey, null, 0, null);
                    try {
                        database.execSQL("ATTACH DATABASE '" + newPath + "' AS plaintext KEY ''");
                        // Exports the decrypted schema and data into the attached database named
                        // plaintext. moveToFirst executes the query.
                        Cursor cursor = database.rawQuery("SELECT sqlcipher_export('plaintext')", null);
                        try {
                            cursor.moveToFirst();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(cursor, th);
                            throw th;
                        }
                        cursor.close();
                        database.execSQL("DETACH DATABASE plaintext");
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(database, th);
                        throw th;
                    }
                    database.close();
                    // The encrypted files are deleted only after the export succeeds. An exception
                    // above propagates and leaves them in place.
                    deleteDatabaseFiles(oldPath);
                }
            }
        }
        // With the encrypted file moved or deleted, open decides from the plaintext file and a
        // fresh EncryptionConfig.
        return open(appContext, databaseClass, encryptedDatabaseFileName, plaintextDatabaseFileName, new EncryptionConfig(), databaseBuilder);
    }
}
