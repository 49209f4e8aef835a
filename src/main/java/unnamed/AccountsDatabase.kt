/*
 * Stores signed-in users, their auth tokens and token-refresh records in a Room database.
 * initDatabase opens that database either through SqlCipherDatabaseManager or as a plain file,
 * chosen from IAMConfig and a stored used_sqlcipher flag. getInstance must run first, because it
 * assigns the lateinit database handle that every companion database helper reads. Account rows
 * are addressed by zuid and type and user rows by zuid, and saveUser and toUserModel convert
 * between UserProfile and UserEntity. The instance methods are small adapters for the library
 * interfaces the class implements, and the remaining companion helpers cover colour, byte-string
 * and geometry work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed



import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.room.Room
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.graphics.Rect
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.tasks.Task
import com.zoho.accounts.zohoaccounts.database.AppDatabase
import com.zoho.accounts.zohoaccounts.database.UserEntity
import com.zoho.accounts.zohoaccounts.database.AccountEntity
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.Util
import io.ktor.client.plugins.pluginOrNull
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.security.Provider
import java.util.Locale
import java.util.TreeSet
import javax.crypto.Cipher
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS

/**
 * kind is read only by install, where it picks the ktor hook. getInstance creates kind 0, and the
 * companion keeps preset instances for other kinds. Each override below serves one implemented
 * interface on its own, and none of the overrides touches the database.
 */
class AccountsDatabase(@JvmField val kind: Int) : com.bumptech.glide.load.model.ByteArrayLoader.Converter<InputStream>,
    DFS.Neighbors<ValueParameterDescriptor>, com.google.crypto.tink.subtle.EngineWrapper<Any>, io.ktor.client.plugins.api.ClientHook<Any>,
    ReceiverValue, com.bumptech.glide.util.pool.FactoryPools.Resetter<Any>, com.google.android.gms.tasks.Continuation<Any?, Any?>, ErrorReporter {
    companion object {
        /**
         * This field is volatile, so a thread that sees it non-null also sees the database
         * assigned before it in getInstance. It stays null until initDatabase returns without
         * throwing.
         */
        @Volatile
        @JvmField
        var instance: unnamed.AccountsDatabase? = null
        /**
         * Only initDatabase assigns this field. Reading it before getInstance or initDatabase has
         * run throws UninitializedPropertyAccessException.
         */
        lateinit var database: AppDatabase
        /**
         * This is the monitor for the second null check in getInstance.
         */
        @JvmField
        val lock = Any()
        /**
         * These are shared preset instances. KIND_ONE, KIND_TEN and KIND_ELEVEN reach the three
         * named hooks in install, and every other kind falls to its default branch.
         */
        @JvmField
        val KIND_ONE = unnamed.AccountsDatabase(1)
        @JvmField
        val KIND_TWO = unnamed.AccountsDatabase(2)
        @JvmField
        val KIND_THREE = unnamed.AccountsDatabase(3)
        @JvmField
        val CALLBACK_19 = IndexedCallback(19)
        @JvmField
        val FUNCTION_16 = IndexedFunction(16)
        @JvmField
        val FUNCTION_17 = IndexedFunction(17)
        @JvmField
        val FUNCTION_18 = IndexedFunction(18)
        @JvmField
        val FUNCTION_19 = IndexedFunction(19)
        @JvmField
        val FUNCTION_20 = IndexedFunction(20)
        @JvmField
        val FUNCTION_21 = IndexedFunction(21)
        @JvmField
        val FUNCTION_22 = IndexedFunction(22)
        @JvmField
        val HANDLER_17 = IndexedHandler(17)
        @JvmField
        val KIND_FOUR = unnamed.AccountsDatabase(4)
        @JvmField
        val KIND_FIVE = unnamed.AccountsDatabase(5)
        @JvmField
        val KIND_SEVEN = unnamed.AccountsDatabase(7)
        @JvmField
        val KIND_NINE = unnamed.AccountsDatabase(9)
        @JvmField
        val KIND_TEN = unnamed.AccountsDatabase(10)
        @JvmField
        val KIND_ELEVEN = unnamed.AccountsDatabase(11)
        @JvmField
        val KIND_TWELVE = unnamed.AccountsDatabase(12)
        @JvmField
        val KIND_THIRTEEN = unnamed.AccountsDatabase(13)
        @JvmField
        val KIND_FOURTEEN = unnamed.AccountsDatabase(14)

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): unnamed.AccountsDatabase? {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        initDatabase(context)
                        instance = unnamed.AccountsDatabase(0)
                    }
                }
            }
            return instance
        }

        // Opens the encrypted or plaintext database, migrating between them when the setting changed.
        @JvmStatic
        fun initDatabase(context: Context?) {
            // The used_sqlcipher preference records the form the previous successful open left the
            // data in. A change of useEncryptedDatabase between runs therefore leads to a
            // migration instead of a plain open.
            if (IAMConfig.instance.useEncryptedDatabase) {
                val usedSqlCipher = Util.getPreferences(context).getInt("used_sqlcipher", 0)
                // When coming from the decrypted state, any cached handle to the encrypted file is
                // closed and removed from the manager's map. This happens before the file's state
                // is checked and before it may be migrated.
                if (usedSqlCipher == EncryptionState2.DECRYPTED.state) {
                    val mgr = SqlCipherDatabaseManager.INSTANCE
                    // This lambda lets the manager apply configureBuilder, the same main-thread
                    // and migration settings that the plain path applies directly.
                    val provider = { builder: RoomDatabase.Builder<*> -> configureBuilder(builder, context); builder }
                    val applicationContext = context!!.applicationContext
                    // Synchronising on the manager makes the close and the removal one step for
                    // every thread that uses the same map.
                    synchronized(mgr) {
                        val openDatabases = SqlCipherDatabaseManager.databases
                        val existing = openDatabases["iamoauthlib_enc.db"] as RoomDatabase?
                        existing?.close()
                        openDatabases.remove("iamoauthlib_enc.db")
                    }
                    // The plain file is migrated into the encrypted path, using the passphrase
                    // from DatabasePathProvider, only when the encrypted file's state reads
                    // PLAINTEXT. Otherwise the file is opened as it is.
                    if (mgr.stateFor("iamoauthlib_enc.db").value === DatabaseState.PLAINTEXT) {
                        val plainPath = applicationContext.getDatabasePath("iamoauthlib.db").absolutePath
                        val encPath = applicationContext.getDatabasePath("iamoauthlib_enc.db").absolutePath
                        val passphrase = DatabasePathProvider(
                            applicationContext,
                            "iamoauthlib_enc.db"
                        ).getPassphrase()
                        SqlCipherDatabaseManager.migratePlaintextToEncrypted(plainPath, encPath, passphrase)
                    }
                    database = mgr.open(
                        applicationContext,
                        AppDatabase::class.java,
                        "iamoauthlib_enc.db",
                        "iamoauthlib.db",
                        EncryptionConfig(),
                        provider
                    ) as AppDatabase
                } else {
                    // Any stored flag other than the decrypted state opens the encrypted file
                    // directly, with the same configuration and builder lambda.
                    database = SqlCipherDatabaseManager.INSTANCE.open(
                        context,
                        AppDatabase::class.java,
                        "iamoauthlib_enc.db",
                        "iamoauthlib.db",
                        EncryptionConfig(),
                        { builder: RoomDatabase.Builder<*> -> configureBuilder(builder, context); builder }
                    ) as AppDatabase
                }
                // The flag is written only after either open returns. An open that throws leaves
                // the flag unchanged, so the next start repeats the same branch.
                Util.saveInt(context, "used_sqlcipher", EncryptionState2.ENCRYPTED.state)
            } else {
                // With encryption off, the stored flag decides between migrating the encrypted
                // file back to iamoauthlib.db and a plain Room open.
                val usedSqlCipher = Util.getPreferences(context).getInt("used_sqlcipher", 0)
                if (usedSqlCipher == EncryptionState2.ENCRYPTED.state) {
                    // The flag is switched only after the migration returns. If the migration
                    // throws, the next start takes this branch again and retries it.
                    database = SqlCipherDatabaseManager.INSTANCE
                        .migrateToPlaintext(
                            context,
                            AppDatabase::class.java,
                            "iamoauthlib_enc.db",
                            "iamoauthlib.db",
                            { builder: RoomDatabase.Builder<*> -> configureBuilder(builder, context); builder }
                        ) as AppDatabase
                    Util.saveInt(context, "used_sqlcipher", EncryptionState2.DECRYPTED.state)
                } else {
                    // With no encrypted history, a plain Room file is built on the application
                    // context, so the database holds no reference to an activity.
                    val builder = Room.databaseBuilder(
                        context!!.applicationContext,
                        AppDatabase::class.java,
                        "iamoauthlib.db"
                    )
                    configureBuilder(builder, context)
                    database = builder.build() as AppDatabase
                }
            }
        }

        /**
         * Every builder that initDatabase creates passes through here, either directly or through
         * the provider lambdas, so the plain and encrypted opens share one schema policy.
         * allowMainThreadQueries is required because the static helpers run blocking queries on
         * whatever thread calls them. Room picks a chain among these migrations from the stored
         * version to the current one, so a new schema version needs a migration that ends at it.
         */
        @JvmStatic
        fun configureBuilder(builder: RoomDatabase.Builder<*>, context: Context?) {
            builder.allowMainThreadQueries()
            // Migration not required; when the file's schema version is newer than the app's, Room
            // drops and recreates the database instead of failing.
            builder.fallbackToDestructiveMigration(false)
            // Each SqlMigration names a from and a to version. Several jump straight to a later
            // version, such as 1 to 6, so older files skip intermediate steps.
            builder.addMigrations(
                SqlMigration(2, 3, 18), SqlMigration(1, 3, 20), SqlMigration(3, 4, 21),
                SqlMigration(2, 4, 22), SqlMigration(1, 4, 23), SqlMigration(1, 5, 24),
                SqlMigration(4, 5, 25), SqlMigration(1, 6, 26), SqlMigration(5, 6, 27),
                SqlMigration(6, 7, 10), MigrationHelper(context, 0),
                SqlMigration(8, 9, 11), SqlMigration(9, 10, 12), SqlMigration(10, 11, 13),
                SqlMigration(11, 12, 14), MigrationHelper(context, 1),
                SqlMigration(13, 14, 15), SqlMigration(14, 15, 16), SqlMigration(15, 16, 17),
                SqlMigration(16, 17, 19)
            )
        }

        /**
         * tableExists counts sqlite_master rows of type table with the given name, and both values
         * are bound as arguments. A null or closed database, an empty cursor or a zero count all
         * give false. For example, it returns true for APPUSER once that table exists.
         */
        @JvmStatic
        fun tableExists(db: SupportSQLiteDatabase?, tableName: String?): Boolean {
            if (db != null && db.isOpen) {
                val cursor = db.query(
                    "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    arrayOf<kotlin.Any?>("table", tableName)
                )
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return false
                }
                val count = cursor.getInt(0)
                cursor.close()
                if (count > 0) {
                    return true
                }
            }
            return false
        }

        /**
         * saveAccount replaces the account row for a zuid and type. The shared delete statement is
         * bound with zuid at index 1 and type at index 2, with nulls bound as SQL NULL, and runs
         * in its own transaction. The new entity is then inserted in a second transaction. A null
         * refreshToken leaves the entity's own default in place.
         */
        @JvmStatic
        fun saveAccount(
            zuid: String?,
            scopes: String?,
            type: String?,
            token: String?,
            expiryTime: Long,
            extra: String?,
            refreshToken: String?
        ) {
            val account = AccountEntity()
            account.zuid = zuid
            account.scopes = scopes
            account.type = type
            account.token = token
            account.expiryTime = expiryTime
            account.extra = extra
            if (refreshToken != null) account.refreshToken = refreshToken
            val accountDao = database.accountDao()
            val roomDb = accountDao.database as RoomDatabase
            // assertNotSuspendingTransaction throws if the caller is inside a Room suspending
            // transaction, where these blocking calls must not run.
            roomDb.assertNotSuspendingTransaction()
            val deleteStatement: SharedSQLiteStatement = accountDao.deleteStatement as SharedSQLiteStatement
            // The acquired statement is shared, and the finally block releases it even when the
            // delete throws.
            val statement = deleteStatement.acquire()
            if (zuid == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, zuid)
            }
            if (type == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, type)
            }
            roomDb.beginTransaction()
            try {
                statement.executeUpdateDelete()
                roomDb.setTransactionSuccessful()
            } finally {
                roomDb.endTransaction()
                deleteStatement.release(statement)
            }
            val insertDao = database.accountDao()
            val insertDb = insertDao.database as RoomDatabase
            insertDb.assertNotSuspendingTransaction()
            insertDb.beginTransaction()
            try {
                (insertDao.insertAdapter as EntityInsertionAdapter<Any>).insert(account)
                insertDb.setTransactionSuccessful()
            } finally {
                insertDb.endTransaction()
            }
        }

        /**
         * saveUser merges a profile onto the stored row for its zuid when one exists, or onto a
         * new UserEntity, then writes the result back through the insert adapter. status is set to
         * 1, so activeUsers lists the user. For example, saving a profile over an existing row
         * keeps that row's enhancedVersion, because no profile field feeds it.
         */
        @JvmStatic
        fun saveUser(u: UserProfile) {
            val zuid = u.zuid
            val modifyUser = database.userDao().find(zuid)
            val entity = modifyUser ?: UserEntity()
            entity.zuid = zuid
            entity.email = u.email
            entity.displayName = u.displayName
            entity.oneAuthLoggedIn = if (u.isSsoAccount) 1 else 0
            // signedIn is not taken from the profile. A row keeps 1 only if it already held 1, and
            // any other value becomes 0, so saving a profile never signs a user in.
            entity.signedIn = if (entity.signedIn == 1) 1 else 0
            entity.location = u.location
            entity.currScopes = u.currScopes
            entity.baseUrl = u.accountsBaseUrl
            entity.gender = u.gender
            entity.locale = u.locale
            entity.firstName = u.firstName
            entity.lastName = u.lastName
            entity.timeZone = u.timeZone
            entity.photoUpdatedTime = u.photoUpdatedTime
            entity.updatedTime = u.updatedTime
            entity.appLockStatus = u.appLockStatus
            entity.mfaSetupCompleted = u.mfaSetupCompleted
            entity.mfaWithBiometricConfigured = u.mfaWithBiometricConfigured
            val locationMeta = u.locationMeta
            // A null or empty locationMeta leaves the value already on the entity untouched
            // instead of clearing it.
            if (locationMeta != null && !locationMeta.isEmpty()) {
                entity.locationMeta = u.locationMeta
            }
            entity.status = 1
            val userDao = database.userDao()
            val roomDb = userDao.database as RoomDatabase
            roomDb.assertNotSuspendingTransaction()
            roomDb.beginTransaction()
            try {
                (userDao.insertAdapter as EntityInsertionAdapter<Any>).insert(entity)
                roomDb.setTransactionSuccessful()
            } finally {
                roomDb.endTransaction()
            }
        }

        /**
         * saveToken records a token lifetime for a zuid and device type as a TokenRefreshInfo row,
         * inserted in one transaction. The parameter order differs from the constructor, which
         * takes ZUID, deviceType and then expiresIn.
         */
        @JvmStatic
        fun saveToken(expiresIn: Long, ZUID: String?, deviceType: String?) {
            val `object` = TokenRefreshInfo(ZUID, deviceType, expiresIn)
            val refreshInfoDao = database.tokenRefreshInfoDao()
            val roomDb = refreshInfoDao.database as RoomDatabase
            roomDb.assertNotSuspendingTransaction()
            roomDb.beginTransaction()
            try {
                (refreshInfoDao.insertAdapter as EntityInsertionAdapter<Any>).insert(`object`)
                roomDb.setTransactionSuccessful()
            } finally {
                roomDb.endTransaction()
            }
        }

        /**
         * activeUsers re-reads every row with STATUS 1 on each access. ONEAUTHLOGGEDIN DESC puts
         * rows holding 1 before those holding 0. Each row is converted through toUserModel, and an
         * empty list comes back when no row matches. Column indices are resolved by name once, so
         * a missing column throws before any row is read.
         */
        @JvmStatic
        val activeUsers: kotlin.collections.ArrayList<UserProfile?>
            get() {
                val activeUsers: kotlin.collections.ArrayList<UserProfile?> =
                    kotlin.collections.ArrayList<UserProfile?>()
                val userDao = database.userDao()
                // The query has no bound arguments. Both the pooled query and the cursor are
                // released in the finally block.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ", 0)
                val roomDb = userDao.database as RoomDatabase
                roomDb.assertNotSuspendingTransaction()
                val cursor = roomDb.query(query, null)
                val activeEntityUsers: kotlin.collections.ArrayList<UserEntity> = try {
                    val zuidIndex = getColumnIndexOrThrow(cursor, "ZUID")
                    val emailIndex = getColumnIndexOrThrow(cursor, "EMAIL")
                    val displayNameIndex = getColumnIndexOrThrow(cursor, "DISPLAYNAME")
                    val oneAuthLoggedInIndex = getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN")
                    val locationIndex = getColumnIndexOrThrow(cursor, "LOCATION")
                    val enhancedVersionIndex = getColumnIndexOrThrow(cursor, "ENHANCED_VERSION")
                    val infoUpdatedTimeIndex = getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME")
                    val currScopesIndex = getColumnIndexOrThrow(cursor, "CURR_SCOPES")
                    val baseUrlIndex = getColumnIndexOrThrow(cursor, "BASE_URL")
                    val signedInIndex = getColumnIndexOrThrow(cursor, "SIGNED_IN")
                    val statusIndex = getColumnIndexOrThrow(cursor, "STATUS")
                    val appLockStatusIndex = getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS")
                    val mfaWithBiometricIndex = getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED")
                    val mfaSetupCompletedIndex = getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED")
                    val localeIndex = getColumnIndexOrThrow(cursor, "LOCALE")
                    val genderIndex = getColumnIndexOrThrow(cursor, "GENDER")
                    val firstNameIndex = getColumnIndexOrThrow(cursor, "FIRST_NAME")
                    val lastNameIndex = getColumnIndexOrThrow(cursor, "LAST_NAME")
                    val timeZoneIndex = getColumnIndexOrThrow(cursor, "TIME_ZONE")
                    val profileUpdatedTimeIndex = getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME")
                    val locationMetaIndex = getColumnIndexOrThrow(cursor, "LOCATION_META")
                    val entities = kotlin.collections.ArrayList<UserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val entity = UserEntity()
                        entity.zuid = if (cursor.isNull(zuidIndex)) null else cursor.getString(zuidIndex)
                        entity.email = if (cursor.isNull(emailIndex)) null else cursor.getString(emailIndex)
                        entity.displayName =
                            if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex)
                        entity.oneAuthLoggedIn = cursor.getInt(oneAuthLoggedInIndex)
                        entity.location = if (cursor.isNull(locationIndex)) null else cursor.getString(locationIndex)
                        entity.enhancedVersion = cursor.getInt(enhancedVersionIndex)
                        // Column names and fields do not pair by name here. INFO_UPDATED_TIME
                        // fills photoUpdatedTime, and PROFILE_UPDATED_TIME further down fills
                        // updatedTime.
                        entity.photoUpdatedTime =
                            if (cursor.isNull(infoUpdatedTimeIndex)) null else cursor.getString(infoUpdatedTimeIndex)
                        entity.currScopes =
                            if (cursor.isNull(currScopesIndex)) null else cursor.getString(currScopesIndex)
                        entity.baseUrl = if (cursor.isNull(baseUrlIndex)) null else cursor.getString(baseUrlIndex)
                        entity.signedIn = cursor.getInt(signedInIndex)
                        entity.status = cursor.getInt(statusIndex)
                        entity.appLockStatus =
                            if (cursor.isNull(appLockStatusIndex)) null else cursor.getString(appLockStatusIndex)
                        // Both MFA columns hold integers and are read back as booleans, where any
                        // nonzero value means true.
                        entity.mfaWithBiometricConfigured = cursor.getInt(mfaWithBiometricIndex) != 0
                        entity.mfaSetupCompleted = cursor.getInt(mfaSetupCompletedIndex) != 0
                        entity.locale = if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                        entity.gender = if (cursor.isNull(genderIndex)) null else cursor.getString(genderIndex)
                        entity.firstName = if (cursor.isNull(firstNameIndex)) null else cursor.getString(firstNameIndex)
                        entity.lastName = if (cursor.isNull(lastNameIndex)) null else cursor.getString(lastNameIndex)
                        entity.timeZone = if (cursor.isNull(timeZoneIndex)) null else cursor.getString(timeZoneIndex)
                        entity.updatedTime =
                            if (cursor.isNull(profileUpdatedTimeIndex)) null else cursor.getString(profileUpdatedTimeIndex)
                        entity.locationMeta =
                            if (cursor.isNull(locationMetaIndex)) null else cursor.getString(locationMetaIndex)
                        entities.add(entity)
                    }
                    entities
                } finally {
                    cursor.close()
                    query.release()
                }
                for (userEntity in activeEntityUsers) {
                    activeUsers.add(toUserModel(userEntity))
                }
                return activeUsers
            }

        /**
         * When no row exists for the zuid and type, findAccount returns an AuthToken with expiry
         * -1 and no token or scopes, carrying only the requested type. Callers therefore get a
         * placeholder, never null.
         */
        @JvmStatic
        fun findAccount(zuid: String?, type: String?): AuthToken {
            val userWithScope = database.accountDao().find(zuid, type)
            if (userWithScope != null) {
                return AuthToken(
                    userWithScope.expiryTime,
                    userWithScope.token,
                    userWithScope.scopes,
                    userWithScope.type,
                    userWithScope.zuid,
                    userWithScope.extra
                )
            }
            return AuthToken(-1L, null, null, type)
        }

        /**
         * findUser returns null when no row has that zuid, because toUserModel passes null
         * through.
         */
        @JvmStatic
        fun findUser(zuid: String?): UserProfile? {
            return toUserModel(database.userDao().find(zuid))
        }

        /**
         * deleteAll makes four separate DAO calls in this order: accounts, grant tokens, refresh
         * info, then the user row.
         */
        @JvmStatic
        fun deleteAll(zuid: String?) {
            database.accountDao().deleteByZuid(zuid)
            database.grantTokenDao().deleteByZuid(zuid)
            database.tokenRefreshInfoDao().deleteByZuid(zuid)
            database.userDao().deleteByZuid(zuid)
        }

        /**
         * updateStatus stores status in enhancedVersion, which activeUsers reads back from
         * ENHANCED_VERSION. The user must exist, because with no row for the zuid the !! throws
         * NullPointerException before any write.
         */
        @JvmStatic
        fun updateStatus(status: Int, zuid: String?) {
            val u: UserEntity = database.userDao().find(zuid)!!
            u.enhancedVersion = status
            database.userDao().update(u)
        }

        /**
         * hsvChannel computes one RGB channel of an HSV colour whose saturation and value are both
         * 1. k is the hue in sextants shifted by n, and the channel is 1 minus a ramp clamped to
         * 0..1. For hue 120, red (n=5) gives k=1 and channel 0. Green (n=3) gives k=5, the inner
         * minimum -1 is clamped to 0, and the channel is 1. Blue (n=1) gives k=3 and channel 0.
         * The result is pure green.
         */
        @JvmStatic
        fun hsvChannel(primaryHue: kotlin.Float, n: kotlin.Int): kotlin.Float {
            val k = (primaryHue / 60f + n) % 6
            return 1.0f - max(0f, min(k, min(4.0f - k, 1.0f))) * 1.0f
        }

        /**
         * hueToColor returns the packed bits of a fully saturated, full-brightness sRGB colour as
         * a Long, with n=5, 3 and 1 giving red, green and blue. A hue outside 0..360 throws
         * IllegalArgumentException. NaN also throws, because it fails both comparisons.
         */
        @JvmStatic
        fun hueToColor(hue: kotlin.Float): kotlin.Long {
            val cs = ColorSpaces.Srgb
            if (!(0.0f <= hue) || !(hue <= 360.0f)) {
                throw IllegalArgumentException("HSV ($hue, 1.0, 1.0) must be in range (0..360, 0..1, 0..1)")
            }
            return androidx.compose.ui.graphics.Color(
                this.hsvChannel(hue, 5),
                this.hsvChannel(hue, 3),
                this.hsvChannel(hue, 1),
                1.0f,
                cs
            ).value.toLong()
        }

        /**
         * stringToBytes encodes as UTF-8, so any non-ASCII character takes more than one byte.
         */
        @JvmStatic
        fun stringToBytes(str: String): ByteString {
            // okio keeps the source string alongside its UTF-8 bytes.
            val result: ByteString = str.encodeUtf8()
            return result
        }

        /**
         * of wraps a copy of the bytes, so later writes to the vararg array do not change the
         * ByteString. The range check is given offset 0 and a count equal to the size.
         */
        @JvmStatic
        fun of(vararg data: kotlin.Byte): ByteString {
            val length = data.size
            SharedUtils.checkOffsetAndCount(data.size.toLong(), 0L, length.toLong())
            val result: ByteString = data.copyOfRange(0, length).toByteString()
            return result
        }

        // Decodes standard or URL-safe Base64, ignoring whitespace; returns null for malformed input.
        @JvmStatic
        fun decodeBase64(str: String): ByteString? {
            // Trailing padding and whitespace are trimmed first. Whitespace inside the text is
            // skipped later by the loop.
            var limit = str.length
            while (limit > 0) {
                val c = str[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // This is an upper bound of six bits per remaining character. For example, "TWE="
            // trims to 3 characters, giving 3*6/8 = 2 bytes.
            val outSize = (limit * 6L / 8L).toInt()
            var out = ByteArray(outSize)
            var pos = 0
            var inCount = 0
            var word = 0
            var outCount = 0
            while (pos < limit) {
                // Each character maps to its six-bit value: A–Z to 0–25, a–z to 26–51 (code minus
                // 71) and digits to 52–61 (code plus 4). Both + and - map to 62, and both / and _
                // map to 63, so both alphabets decode. Any other character returns null, including
                // an '=' that appears before the end.
                var bits = str[pos].code
                if (bits >= 65 && bits < 91) {
                    bits -= 65
                } else if (bits >= 97 && bits < 123) {
                    bits -= 71
                } else if (bits >= 48 && bits < 58) {
                    bits += 4
                } else if (bits == 43 || bits == 45) {
                    bits = 62
                } else if (bits == 47 || bits == 95) {
                    bits = 63
                } else if (bits == 10 || bits == 13 || bits == 32 || bits == 9) {
                    pos++
                    continue
                } else {
                    return null
                }
                // word keeps shifting left, and only its low 24 bits reach the output. Each
                // written byte is cut by toByte, so older bits pushed out of the Int never appear.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount] = (word shr 16).toByte()
                    out[outCount + 1] = (word shr 8).toByte()
                    out[outCount + 2] = word.toByte()
                    outCount += 3
                }
                pos++
            }
            // This handles the characters left after the last full group of four. One leftover
            // holds only six bits, too few for a byte, so the input is rejected. Two leftovers
            // give one byte and three give two. For example, "TWE" leaves 19, 22 and 4, and the
            // case-3 branch writes 77 and 97, the bytes of "Ma".
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    out[outCount] = (word shl 12 shr 16).toByte()
                    outCount++
                }
                3 -> {
                    val shifted = word shl 6
                    out[outCount] = (shifted shr 16).toByte()
                    out[outCount + 1] = (shifted shr 8).toByte()
                    outCount += 2
                }
            }
            // Skipped whitespace leaves the estimate too large, so the array is trimmed to the
            // number of bytes written.
            if (outCount != outSize) {
                out = out.copyOf(outCount)
            }
            return out.toByteString()
        }

        @JvmStatic
        fun decodeHex(str: String): ByteString? {
            // okio's own String.decodeHex (this was its copy): two characters make one byte, high nibble first, so "1f"
            // gives 0x1F; an odd length or a non-hex digit throws IllegalArgumentException("Unexpected hex ...").
            return str.decodeHex()
        }

        @JvmStatic
        fun isPointInCone(
            potentialPoint: kotlin.Float,
            angle: kotlin.Float,
            center: ChartSize,
            tip: ChartSize,
            isLeft: kotlin.Boolean
        ): kotlin.Boolean {
            // ChartPoints.first and second are shared objects written in place, so every call
            // overwrites them. Both the center and the tip are shifted by DisplayUtils.dpToPx(3f).
            val centerPoint: ChartSize = ChartPoints.first
            centerPoint.width = center.width + DisplayUtils.dpToPx(3f)
            centerPoint.height = center.height + DisplayUtils.dpToPx(3f)
            val tipOffset: ChartSize = ChartPoints.second
            tipOffset.width = tip.width + DisplayUtils.dpToPx(3f)
            val tipY: kotlin.Float = tip.height + DisplayUtils.dpToPx(3f)
            tipOffset.height = tipY
            // The point is rejected first when the tip coordinate on the chosen axis is at or
            // below potentialPoint. That axis is x when isLeft is true and y otherwise.
            if (!((if (isLeft) tipOffset.width else tipY) <= potentialPoint)) {
                val limit: kotlin.Float = if (isLeft) centerPoint.height else tipY
                // The angle test runs only when the height gap between center and tip is at least
                // the center height and potentialPoint reaches the limit. Otherwise the point is
                // accepted without it.
                if (!(abs(centerPoint.height - tipY) < centerPoint.height) && !(potentialPoint < limit)) {
                    var mappedAngle: kotlin.Float = angle
                    // A negative angle is remapped first. Any angle outside 0..90 is then folded
                    // into that range, so 120 becomes 60, 200 becomes 20 and 300 becomes 60.
                    if (mappedAngle < 0.0f) {
                        mappedAngle = 360.0f - mappedAngle % 360.0f
                    }
                    val angleValue = mappedAngle.toDouble()
                    if (!(0.0 <= angleValue) || !(angleValue <= 90.0)) {
                        if (mappedAngle > 90.0f && mappedAngle <= 180.0f) {
                            mappedAngle = 180.0f - mappedAngle
                        } else if (mappedAngle > 180.0f && mappedAngle <= 270.0f) {
                            mappedAngle -= 180.0f
                        } else {
                            mappedAngle = 360.0f - mappedAngle
                        }
                    }
                    // 0.017453292 converts degrees to radians. With potentialPoint p and folded
                    // angle a, shiftedHypotenuse is p/cos a and originalHypotenuse is p·tan a.
                    // coneSideLength works out to p·sin a, because the /2 and *2 cancel. For p =
                    // 10 and a = 30, these are 11.547, 5.774 and 5.0. The point passes only if the
                    // shifted center height exceeds 5.
                    val shiftedHypotenuse: kotlin.Float =
                        potentialPoint / cos((mappedAngle * 0.017453292f).toDouble()).toFloat()
                    val originalHypotenuse: kotlin.Float = sqrt(
                        shiftedHypotenuse.toDouble().pow(2.0) - potentialPoint.toDouble().pow(2.0)
                    ).toFloat()
                    val coneSideLength: kotlin.Float =
                        originalHypotenuse * potentialPoint / 2.0f * 2.0f / shiftedHypotenuse
                    if (!(coneSideLength < centerPoint.height)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Adds an empty entry first when more than one organization exists and none is selected.
        @JvmStatic
        fun List<Organization>.immutableCopy(): kotlin.collections.List<Any> {
            val organizations = this
            return buildList(organizations.size + 1) {
                if (organizations.none { it.isSelected }) {
                    if (organizations.size > 1) add(OrgSelectionItem.All) // the picker's "all organizations" row
                }
                for (organization in organizations) {
                    add(OrgSelectionItem.Specific(organization))
                }
            }
        }

        /**
         * normalizeScopes builds a canonical scope string. When there is a comma, the parts are
         * deduplicated and sorted in TreeSet's natural String order and joined with commas, then
         * the whole string is lowercased in the default locale. Sorting happens before
         * lowercasing, so the order follows the original case. For example, "profile,email,email"
         * becomes "email,profile", and "Email" with no comma becomes "email". dropLastWhile
         * removes trailing empty parts, so "a,b," gives "a,b".
         */
        @JvmStatic
        fun normalizeScopes(scopes: String): String {
            var scopes1 = scopes;
            if (scopes.contains(",")) {
                val scopeBuilder = StringBuilder()
                val scopeSet: TreeSet<String> = TreeSet<String>()
                scopeSet.addAll(scopes.split(",".toRegex()).dropLastWhile { it.isEmpty() })
                for (str in scopeSet) {
                    scopeBuilder.append(",")
                    scopeBuilder.append(str)
                }
                // Each part is appended with a leading comma, so substring(1) removes the first
                // one.
                scopes1 = scopeBuilder.toString().substring(1)
            }
            return scopes1.lowercase(Locale.getDefault());
        }

        /**
         * upsertToken inserts through saveAccount when no row exists for the zuid and type.
         * Otherwise it hands off to upsertScopeToken, which counts the rows again. Both insert
         * paths pass a null refreshToken, so the entity's default is kept.
         */
        @JvmStatic
        fun upsertToken(
            expiryTime: Long,
            zuid: String?,
            scopes: String?,
            type: String?,
            token: String?,
            extra: String?
        ) {
            val existing = database.accountDao().find(zuid, type)
            if (existing == null) {
                saveAccount(zuid, scopes, type, token, expiryTime, extra, null)
            } else {
                upsertScopeToken(expiryTime, zuid, scopes, type, token, extra)
            }
        }

        /**
         * The row is updated in place only when exactly one row matches the zuid and type. Zero or
         * several matches go through saveAccount, whose delete, bound with the same zuid and type,
         * runs before its insert.
         */
        @JvmStatic
        fun upsertScopeToken(
            expiryTime: Long,
            zuid: String?,
            scopes: String?,
            type: String?,
            token: String?,
            extra: String?
        ) {
            val tokenList = database.accountDao().findAll(zuid, type)
            if (tokenList.size != 1) {
                saveAccount(zuid, scopes, type, token, expiryTime, extra, null)
            } else {
                database.accountDao().updateToken(expiryTime, zuid, scopes, type, token, extra)
            }
        }

        /**
         * upsertAuthToken applies the same rule to the "AT" type, but scopes are not passed in. A
         * new row takes the stored user's currScopes, so the user must exist or the !! throws
         * NullPointerException. An update keeps the existing row's scopes.
         */
        @JvmStatic
        fun upsertAuthToken(expiryTime: Long, zuid: String?, token: String?, extra: String?) {
            val tokenList = database.accountDao().findAll(zuid, "AT")
            if (tokenList.size != 1) {
                saveAccount(
                    zuid,
                    database.userDao().find(zuid)!!.currScopes,
                    "AT",
                    token,
                    expiryTime,
                    extra,
                    null
                )
            } else {
                val account = database.accountDao().find(zuid, "AT")
                database.accountDao().updateToken(expiryTime, zuid, account!!.scopes, "AT", token, extra)
            }
        }

        /**
         * toUserModel maps null to null. A stored flag becomes true only when it equals 1.
         * enhancedVersion and status are not carried into the profile.
         */
        @JvmStatic
        fun toUserModel(entity: UserEntity?): UserProfile? {
            if (entity == null) return null
            else return UserProfile(
                entity.zuid,
                entity.email,
                entity.displayName,
                entity.oneAuthLoggedIn == 1,
                entity.location,
                entity.currScopes,
                entity.baseUrl,
                entity.signedIn == 1,
                entity.locale,
                entity.gender,
                entity.firstName,
                entity.lastName,
                entity.timeZone,
                entity.photoUpdatedTime,
                entity.updatedTime,
                entity.appLockStatus,
                entity.mfaWithBiometricConfigured,
                entity.mfaSetupCompleted,
                entity.locationMeta
            )
        }
    }

    /**
     * getSignatures throws PackageManager.NameNotFoundException when no package with that name is
     * installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * getDataClass and convert form the Glide converter pair. convert wraps the caller's array in
     * a ByteArrayInputStream, which reads it without copying.
     */
    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    fun accept(list: List<*>) {}

    /**
     * Both reporter callbacks ignore their input, so incomplete hierarchies and visibility
     * inference failures produce no output.
     */
    override fun reportIncompleteHierarchy(classDescriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {}

    fun isEnabled(): Boolean {
        return true
    }

    // Keeps the source size when it already fits inside the destination, otherwise scales it down to fit.
    fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // Each Long packs two Float bit patterns, with width in the high 32 bits and height in the
        // low 32. When both source dimensions fit, the result packs 1.0 for both axes, meaning no
        // scaling.
        if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt())
            && Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
        ) {
            return (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
        }
        // compose-ui's ContentScale.Inside: the smaller of the two fill ratios (its private computeFillMinDimension).
        val scale = kotlin.math.min(
            Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
            Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((srcSize and 0xffffffffL).toInt())
        )
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * This is the cipher factory for the engine wrapper. A null provider uses the default provider
     * search, and otherwise only the given provider is asked. Both paths throw when the algorithm
     * is unavailable.
     */
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return Cipher.getInstance(algorithm)
        }
        return Cipher.getInstance(algorithm, provider)
    }

    /**
     * As a receiver value this instance has no type, so any caller asking for one gets
     * IllegalStateException.
     */
    override fun getType(): KotlinType {
        throw IllegalStateException("This method should not be called")
    }

    override fun getNeighbors(current: ValueParameterDescriptor): Iterable<ValueParameterDescriptor> {
        // kotlin-reflect's own neighbour step (declaresOrInheritsDefaultValue's DFS): the originals of the overridden parameters.
        return current.overriddenDescriptors.map { it.original }
    }

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {}

    // Reads the window bounds from the hidden window configuration, falling back when reflection fails.
    fun computeWindowBounds(activity: Activity): Rect {
        val configuration = activity.resources.configuration
        try {
            val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
            declaredField.isAccessible = true
            val windowConfiguration = declaredField.get(configuration)
            val bounds = windowConfiguration!!.javaClass.getDeclaredMethod("getBounds")
                .invoke(windowConfiguration) as Rect
            // The Rect is copied, so the caller can change it without touching the configuration's
            // own bounds.
            return Rect(bounds)
        } catch (e: Exception) {
            // Only these four reflection failures fall back. Any other exception is rethrown, such
            // as a ClassCastException from the Rect cast or a NullPointerException from the !!.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException
                && e !is IllegalAccessException && e !is InvocationTargetException
            ) {
                throw e
            }
            Log.w(androidx.window.layout.WindowMetricsCalculatorCompat::class.java.simpleName, e) // the library's TAG
            // The fallback is the API 24 bounds (the display size with the navigation bar added back).
            return ArrangementStrategy.VARIANT_0.getFoldBounds(activity)
        }
    }

    /**
     * The pooled object is emptied before reuse and must be a MutableList, or the cast throws
     * ClassCastException.
     */
    override fun reset(value: Any) {
        (value as MutableList<*>).clear()
    }

    override fun convert(bytes: ByteArray): InputStream {
        return ByteArrayInputStream(bytes)
    }

    /**
     * install picks the ktor hook from kind. Each branch checks only the handler's arity before an
     * unchecked cast to the exact suspend type. Suspend handlers with two parameters are Function3
     * values because of the continuation parameter. The transform handler, with its receiver and
     * three parameters, is a Function5.
     */
    override fun install(client: io.ktor.client.HttpClient, handler: Any) {
        when (kind) {
            1 -> {
                val function = handler as Function3<*, *, *, *>
                // ktor's after-render hook: an "ObservableContent" phase after Render runs the handler on the content.
                io.ktor.client.plugins.AfterRenderHook.install(client, function as suspend (io.ktor.client.request.HttpRequestBuilder, io.ktor.http.content.OutgoingContent) -> io.ktor.http.content.OutgoingContent?)
            }
            10 -> {
                val function = handler as Function3<*, *, *, *>
                // ktor's render hook: the handler renders the request body on the Render phase (the phase case 1 follows).
                io.ktor.client.plugins.RenderRequestHook.install(client, function as suspend (io.ktor.client.request.HttpRequestBuilder, Any) -> io.ktor.http.content.OutgoingContent?)
            }
            11 -> {
                val function = handler as Function3<*, *, *, *>
                // ktor's Send hook: HttpSend must be installed (plugin() throws otherwise); the handler intercepts sending.
                io.ktor.client.plugins.api.Send.install(client, function as suspend io.ktor.client.plugins.api.Send.Sender.(io.ktor.client.request.HttpRequestBuilder) -> io.ktor.client.call.HttpClientCall)
            }
            else -> {
                // Every kind other than 1, 10 and 11, including 0 from getInstance, installs the
                // response-body transform hook.
                val function = handler as Function5<*, *, *, *, *, *>
                // ktor's response-body transform hook (on the response pipeline's Transform phase).
                io.ktor.client.plugins.api.TransformResponseBodyHook.install(client, function as suspend io.ktor.client.plugins.api.TransformResponseBodyContext.(io.ktor.client.statement.HttpResponse, io.ktor.utils.io.ByteReadChannel, io.ktor.util.reflect.TypeInfo) -> Any?)
            }
        }
    }

    fun shutdown() {}

    /**
     * then is a Tasks continuation that returns the second value of the task's StringPair result.
     * getResult rethrows a task failure, so the continuation fails as well.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        return (task.result as StringPair).second
    }

    /**
     * getTokenStore is synchronised on this instance. It creates the shared WhoisOutput lazily,
     * then runs a blocking, read-only query outside a transaction on Account2's database for the
     * access-token type. The token is stored in the shared store under a fixed key.
     * WhoisOutput.context is set to the latest caller's context, and the shared instance is
     * returned.
     */
    @Synchronized
    fun getTokenStore(context: Context): WhoisOutput {
        if (WhoisOutput.instance == null) {
            WhoisOutput.instance = WhoisOutput()
        }
        val tokenStore = Account2.getInstance(context)
        val type = TokenType.ACCESS_TOKEN.value()
        val token = androidx.room.util.performBlocking(
            tokenStore.database,
            true,
            false,
            TokenQueryFunction(type, "", 0) as (androidx.sqlite.SQLiteConnection) -> Any?
        ) as IAMOAuth2Token
        val store = WhoisOutput.instance
        store!!.tokens.put("", token)
        WhoisOutput.context = context
        return WhoisOutput.instance!!
    }
}
