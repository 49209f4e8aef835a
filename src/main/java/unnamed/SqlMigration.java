/*
 * Upgrades a Room-managed SQLite schema one step at a time: each instance carries a start and end
 * version for Room plus a step number, and migrate runs the block of SQL that the step selects.
 * Most steps add columns with ALTER TABLE. Others rebuild a table: they rename it aside, create
 * the new shape, copy rows across and drop the old copy, because SQLite's ALTER TABLE cannot
 * change keys or constraints in place. Several steps first ask AccountsDatabase.tableExists
 * whether a table is present, then choose between a copy path and a fresh-create path.
 * executeStatements is a helper that runs a batch of statements in order on the same database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Extends Room's Migration so that Room can match instances by version range and call migrate with
 * the open database.
 */
public final class SqlMigration extends Migration {

  /** Selects which of the migrations below this instance runs. */
  public final int step;

  /**
   * start and end go to Room's Migration as the versions this object upgrades between. step is
   * independent of them, so the caller must pair each step with the version range whose schema
   * change it performs.
   */
  public SqlMigration(int start, int end, int step) {
    super(start, end);
    this.step = step;
  }

  @Override
  public final void migrate(SupportSQLiteDatabase database) {
    // Each case runs only its own statements and then breaks, with no fall-through, so upgrading
    // across several versions needs one instance per step, chained by their start and end
    // versions.
    switch (this.step) {
      case 0:
        // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0 is
        // required, and every existing row receives 0.
        database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN fromOldSDK INTEGER NOT NULL DEFAULT 0");
        break;
      case 1:
        // The same session start column is added to three stats tables; rows stored before this
        // step read 0.
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE CrashStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0");
        break;
      case 2:
        // Both columns are NOT NULL, so existing rows are filled with the declared default.
        database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN orgId TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN appticsOrgId TEXT NOT NULL DEFAULT ''");
        break;
      case 3:
        // These flags go on the crash and non-fatal tables; step 4 later rebuilds both tables
        // without these columns.
        database.execSQL("ALTER TABLE CrashStats ADD COLUMN isJsCrash INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN isJsException INTEGER NOT NULL DEFAULT 0");
        break;
      case 4:
        // Both tables are renamed aside first so the new definitions can take the original names;
        // the old rows stay readable under the temp_ names until they are copied.
        database.execSQL("ALTER TABLE CrashStats RENAME TO temp_CrashStats");
        database.execSQL("ALTER TABLE NonFatalStats RENAME TO temp_NonFatalStats");
        // rowId becomes an AUTOINCREMENT primary key, and rows keep their rowId values because the
        // copy below lists rowId explicitly.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)");
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)");
        // The copy must run before the drop, or the rows would be lost. Only the listed columns
        // are copied, so isJsCrash and isJsException from step 3 do not carry over. If one
        // statement throws, the statements after it in the batch do not run.
        executeStatements(
            database,
            "INSERT INTO `CrashStats` (`deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, "
                + "`sessionStartTime`) SELECT `deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, "
                + "`sessionStartTime` FROM temp_CrashStats",
            "INSERT INTO `NonFatalStats`(`deviceRowId`,`userRowId`,`sessionId`,`rowId`, `nonFatalJson`, "
                + "`syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`,`userRowId`,`sessionId`, `rowId`, "
                + "`nonFatalJson`, `syncFailedCounter`,`sessionStartTime` FROM temp_NonFatalStats",
            "DROP TABLE temp_CrashStats",
            "DROP TABLE temp_NonFatalStats");

        // ANRStats is new and starts empty; step 7 adds retry columns to it, so it must exist by
        // then.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)");
        break;
      case 5:
        // PNStats is created empty, and nothing is copied into it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PNStats` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        // The table is rebuilt rather than altered because the new shape adds a unique index and a
        // NOT NULL isCustomerTracked column that has no default.
        database.execSQL("ALTER TABLE AppticsUserInfo RENAME TO temp_AppticsUserInfo");
        database.execSQL("CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `appticsUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `appticsOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL)");
        // The index is built before the copy, so the INSERT OR IGNORE below enforces it: when old
        // rows share userId and orgId, one is kept and the rest are skipped silently. For example,
        // rows 4 and 7 that both hold userId u and orgId o end as a single row.
        database.execSQL("CREATE UNIQUE INDEX index_AppticsUserInfo_userId_orgId ON `AppticsUserInfo` (`userId`, `orgId`)");
        // isCustomerTracked has no default, so the SELECT supplies the constant 1 for every
        // migrated row.
        database.execSQL("INSERT OR IGNORE INTO `AppticsUserInfo` (`rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, `isCustomerTracked`) SELECT `rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, 1 FROM temp_AppticsUserInfo");
        database.execSQL("DROP TABLE temp_AppticsUserInfo");
        break;
      case 6:
        // The column is nullable with no default, so existing rows hold NULL.
        database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN userProperties TEXT");
        break;
      case 7:
        // Retry bookkeeping columns go on four tables, twelve ALTERs in all, each NOT NULL DEFAULT
        // 0. The mix of execSQL and executeStatements does not change the order they run in.
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0");

        database.execSQL("ALTER TABLE ANRStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0");
        executeStatements(
            database,
            "ALTER TABLE ANRStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE ANRStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE CrashStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE CrashStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0");

        executeStatements(
            database,
            "ALTER TABLE CrashStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE NonFatalStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE NonFatalStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE NonFatalStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0");
        break;
      case 8:
        // The index must be dropped before the rename. SQLite keeps an index attached to a renamed
        // table under its old name, so the CREATE UNIQUE INDEX below, which has no IF NOT EXISTS,
        // would fail on the name clash.
        database.execSQL("DROP INDEX IF EXISTS index_AppticsUserInfo_userId_orgId");
        database.execSQL("ALTER TABLE AppticsUserInfo RENAME TO temp_AppticsUserInfo");
        // This is the step 5 shape plus the nullable userProperties column from step 6.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `appticsUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `appticsOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)");
        database.execSQL("CREATE UNIQUE INDEX index_AppticsUserInfo_userId_orgId ON `AppticsUserInfo` (`userId`, `orgId`)");
        // As in step 5, duplicates on (userId, orgId) are skipped and isCustomerTracked is set to
        // 1 on every copied row; userProperties is carried over unchanged.
        database.execSQL("INSERT OR IGNORE INTO `AppticsUserInfo` (`rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, `isCustomerTracked`, `userProperties`) SELECT `rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, 1, `userProperties` FROM temp_AppticsUserInfo");
        database.execSQL("DROP TABLE temp_AppticsUserInfo");
        break;
      case 9:
        // This step targets user_data. Because the column is NOT NULL, it needs a default to fill
        // existing rows.
        database.execSQL("ALTER TABLE user_data ADD COLUMN profileUrl TEXT NOT NULL DEFAULT ''");
        break;
      case 10:
        // The whole step is skipped when APPUSER is absent, so it does nothing on a database
        // without that table.
        if (AccountsDatabase.tableExists(database, "APPUSER")) {
          // Add the column only if the table does not have it yet.
          Cursor cursor = null;
          boolean columnExists = false;
          try {
            // LIMIT 0 returns no rows, but the cursor still reports the table's column names, so
            // getColumnIndex can test for the column without reading data; -1 means the column is
            // absent.
            cursor = database.query("SELECT * FROM APPUSER LIMIT 0", null);
            columnExists = cursor.getColumnIndex("INFO_UPDATED_TIME") != -1;
          } catch (Exception e) {
            // A failed probe leaves columnExists false, so the ALTER below is still attempted.
            LogLevel level = LogLevel.ERROR;
          } finally {
            // The cursor is released in finally whether the probe succeeded or threw; it is null
            // when query itself threw.
            if (cursor != null) cursor.close();
          }

          if (!columnExists) {
            database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN INFO_UPDATED_TIME TEXT");
          }
        }
        break;
      case 11:
        // Every existing APPUSER row gets STATUS 1.
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN STATUS INTEGER NOT NULL DEFAULT 1");
        break;
      case 12:
        // Seven columns are added in order, all nullable. APP_LOCK_STATUS has no default, so
        // existing rows hold NULL there.
        executeStatements(
            database,
            "ALTER TABLE `APPUSER` ADD COLUMN LOCALE TEXT DEFAULT ''",
            "ALTER TABLE `APPUSER` ADD COLUMN GENDER TEXT DEFAULT ''",
            "ALTER TABLE `APPUSER` ADD COLUMN FIRST_NAME TEXT DEFAULT ''",
            "ALTER TABLE `APPUSER` ADD COLUMN LAST_NAME TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN TIME_ZONE TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN PROFILE_UPDATED_TIME TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN APP_LOCK_STATUS TEXT ");
        break;

      case 13:
        // ZUID is the primary key, so there is one cache row per ZUID, and the foreign key ties it
        // to an APPUSER row.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `MICSCache` ("
                + "`ZUID` TEXT NOT NULL, "
                + "`PAYLOAD_DATA` TEXT NOT NULL,"
                + "`EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`) , "
                + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`)"
                + " ON UPDATE NO ACTION ON DELETE NO ACTION )");
        break;

      case 14:
        // Two NOT NULL flags are added, both 0 for existing users.
        database.execSQL(
            "ALTER TABLE `APPUSER` "
                + "ADD COLUMN MFA_WITH_BIOMETRIC_CONFIGURED INTEGER  NOT NULL" + " DEFAULT 0");
        database.execSQL(
            "ALTER TABLE `APPUSER` " + "ADD COLUMN MFA_SETUP_COMPLETED INTEGER  NOT NULL DEFAULT 0");
        break;

      case 15:
        // Rebuilds the token table to add apiDomain and a unique (type, ZUID) index. The WHERE
        // clause keeps one row per (type, ZUID) group, the one with the smallest token text. For
        // example, tokens a and b for the same type and ZUID leave only a. apiDomain is not in the
        // copy list, so copied rows take its default.
        executeStatements(
            database,
            "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT,"
                + "`apiDomain` TEXT DEFAULT '',"
                + "PRIMARY KEY(`token`), "
                + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                + "ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "INSERT INTO IAMOAuthTokens2(ZUID,token,scopes,expiry,type) "
                + "SELECT ZUID,token,scopes,expiry,type FROM IAMOAuthTokens "
                + "WHERE token IN (SELECT MIN(token) FROM IAMOAuthTokens GROUP BY type,ZUID)",
            "DROP TABLE IAMOAuthTokens;",
            "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");

        // The index is built only after the deduplicating copy and the rename; on a table that
        // still held duplicate (type, ZUID) pairs, this CREATE UNIQUE INDEX would fail.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_zuid`"
                + " ON `IAMOAuthTokens` (`type`, `ZUID`)");
        break;

      case 16:
        // The column is nullable with a default, which existing token rows receive.
        database.execSQL("ALTER TABLE IAMOAuthTokens ADD COLUMN state TEXT DEFAULT ''");
        break;
      case 17:
        // The composite key allows one row per pair of ZUID and refresh reason.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` ("
                + "`ZUID` TEXT NOT NULL, "
                + "`tokenRefreshReason` TEXT NOT NULL, "
                + "`lastTokenRefreshTime` INTEGER NOT NULL, "
                + "PRIMARY KEY(`ZUID`, `tokenRefreshReason`))");
        break;
      case 18:
        // Reshapes APPUSER to exactly eight columns. SELECT * copies by position, so the old
        // APPUSER must have the same eight columns in this order, or the insert fails.
        executeStatements(
            database,
            "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, "
                + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                + " `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT,"
                + " PRIMARY KEY(`ZUID`))",
            "INSERT INTO APPUSER2 SELECT * FROM APPUSER;",
            "DROP TABLE APPUSER;",
            "ALTER TABLE APPUSER2 RENAME TO APPUSER;");

        // DROP TABLE removed the old APPUSER's indexes, so the EMAIL, ZUID index is recreated on
        // the renamed table. The token table is then rebuilt with five columns copied by position,
        // and its unique (type, ZUID) index goes with the dropped table.
        executeStatements(
            database,
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                + "ON `APPUSER` (`EMAIL`, `ZUID`)",
            "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), "
                + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                + "ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
            "DROP TABLE IAMOAuthTokens;");
        // The rename runs only after the old table is gone, since the name must be free; the index
        // is then created under the final name.
        database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` "
                + "ON `IAMOAuthTokens` (`ZUID`, `token`)");
        break;

      case 19:
        // One row per DC_HOST; TRUSTED_HOSTS and LAST_FETCHED_AT are required.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `TrustedAccountsDomains` (`DC_HOST` TEXT NOT NULL, "
                + "`TRUSTED_HOSTS` TEXT NOT NULL, "
                + "`LAST_FETCHED_AT` INTEGER NOT NULL, "
                + "PRIMARY KEY(`DC_HOST`))");
        break;
      case 20:
        // When APPUSER exists, this repeats step 18's rebuild of both tables; otherwise both
        // tables are created from scratch.
        if (AccountsDatabase.tableExists(database, "APPUSER")) {
          executeStatements(
              database,
              "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, "
                  + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                  + " `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT,"
                  + " PRIMARY KEY(`ZUID`))",
              "INSERT INTO APPUSER2 SELECT * FROM APPUSER;",
              "DROP TABLE APPUSER;",
              "ALTER TABLE APPUSER2 RENAME TO APPUSER;");

          executeStatements(
              database,
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                  + "ON `APPUSER` (`EMAIL`, `ZUID`)",
              "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                  + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), "
                  + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                  + "ON UPDATE NO ACTION ON DELETE NO ACTION )",
              "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
              "DROP TABLE IAMOAuthTokens;");
          database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
          database.execSQL(
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` "
                  + "ON `IAMOAuthTokens` (`ZUID`, `token`)");
        } else {
          // Without APPUSER there are no users to keep, so the table is created empty with the
          // eight-column shape.
          database.execSQL(
              "CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, "
                  + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                  + " `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT,"
                  + " PRIMARY KEY(`ZUID`))");
          database.execSQL(
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                  + "ON `APPUSER` (`EMAIL`, `ZUID`)");
          // A token table that exists without APPUSER is dropped and recreated, so any token rows
          // in it are discarded. If the table does not exist, it is not created here.
          if (AccountsDatabase.tableExists(database, "IAMOAuthTokens")) {
            database.execSQL("DROP TABLE IAMOAuthTokens;");
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                    + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), "
                    + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                    + "ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` "
                    + "ON `IAMOAuthTokens` (`ZUID`, `token`)");
          }
        }
        break;

      case 21:
        // Removes the PHOTO column by rebuilding: the copy names seven columns explicitly, so
        // PHOTO data stays behind in the dropped table.
        executeStatements(
            database,
            "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, "
                + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                + " `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT,"
                + " PRIMARY KEY(`ZUID`))",
            "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,"
                + "`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
            "DROP TABLE APPUSER;",
            "ALTER TABLE APPUSER2 RENAME TO APPUSER;");

        // The index is recreated because dropping the old APPUSER dropped it.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                + "ON `APPUSER` (`EMAIL`, `ZUID`)");
        break;

      case 22:
        // Runs the same APPUSER rebuild as step 21, then the token table rebuild from step 18. The
        // token copy still relies on a positional SELECT *, so the old token table must have
        // exactly the five columns.
        executeStatements(
            database,
            "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, "
                + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                + " `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT,"
                + " PRIMARY KEY(`ZUID`))",
            "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,"
                + "`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
            "DROP TABLE APPUSER;",
            "ALTER TABLE APPUSER2 RENAME TO APPUSER;");

        executeStatements(
            database,
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                + "ON `APPUSER` (`EMAIL`, `ZUID`)",
            "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), "
                + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                + "ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
            "DROP TABLE IAMOAuthTokens;");
        database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` "
                + "ON `IAMOAuthTokens` (`ZUID`, `token`)");
        break;

      case 23:
        // Works like step 20, but with the seven-column APPUSER that has no PHOTO.
        if (AccountsDatabase.tableExists(database, "APPUSER")) {
          executeStatements(
              database,
              "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, "
                  + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                  + " `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT,"
                  + " PRIMARY KEY(`ZUID`))",
              "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,"
                  + "`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
              "DROP TABLE APPUSER;",
              "ALTER TABLE APPUSER2 RENAME TO APPUSER;");

          executeStatements(
              database,
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                  + "ON `APPUSER` (`EMAIL`, `ZUID`)",
              "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                  + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), "
                  + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                  + "ON UPDATE NO ACTION ON DELETE NO ACTION )",
              "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
              "DROP TABLE IAMOAuthTokens;");
          database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
          database.execSQL(
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` "
                  + "ON `IAMOAuthTokens` (`ZUID`, `token`)");
        } else {
          // Unlike the other create paths, this statement has no IF NOT EXISTS; it runs only after
          // tableExists reported APPUSER absent.
          database.execSQL(
              "CREATE TABLE `APPUSER` (`ZUID` TEXT NOT NULL, "
                  + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                  + " `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT,"
                  + " PRIMARY KEY(`ZUID`))");
          database.execSQL(
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                  + "ON `APPUSER` (`EMAIL`, `ZUID`)");
          if (AccountsDatabase.tableExists(database, "IAMOAuthTokens")) {
            database.execSQL("DROP TABLE IAMOAuthTokens;");
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                    + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), "
                    + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                    + "ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` "
                    + "ON `IAMOAuthTokens` (`ZUID`, `token`)");
          }
        }
        break;

      case 24:
        if (AccountsDatabase.tableExists(database, "APPUSER")) {
          // Adds ENHANCED_VERSION through a rebuild. The copy lists seven columns, so every copied
          // user gets ENHANCED_VERSION 0.
          executeStatements(
              database,
              "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, "
                  + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                  + " `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION`"
                  + " INTEGER NOT NULL DEFAULT 0, "
                  + "PRIMARY KEY(`ZUID`))",
              "INSERT INTO APPUSER2 (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,"
                  + "`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
              "DROP TABLE APPUSER;",
              "ALTER TABLE APPUSER2 RENAME TO APPUSER;");

          executeStatements(
              database,
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                  + "ON `APPUSER` (`EMAIL`, `ZUID`)",
              "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                  + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), "
                  + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                  + "ON UPDATE NO ACTION ON DELETE NO ACTION )",
              "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
              "DROP TABLE IAMOAuthTokens;");
          database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
          database.execSQL(
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` "
                  + "ON `IAMOAuthTokens` (`ZUID`, `token`)");
        } else {
          // A freshly created APPUSER already includes ENHANCED_VERSION.
          database.execSQL(
              "CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, "
                  + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                  + " `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION`"
                  + " INTEGER NOT NULL DEFAULT 0, "
                  + "PRIMARY KEY(`ZUID`))");
          database.execSQL(
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` "
                  + "ON `APPUSER` (`EMAIL`, `ZUID`)");
          if (AccountsDatabase.tableExists(database, "IAMOAuthTokens")) {
            database.execSQL("DROP TABLE IAMOAuthTokens;");
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, "
                    + "`scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), "
                    + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) "
                    + "ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` "
                    + "ON `IAMOAuthTokens` (`ZUID`, `token`)");
          }
        }
        break;
      case 25:
        // Adds the same column as step 24, by ALTER instead of a rebuild. SQLite rejects a
        // duplicate column name, so this step fits only databases that never ran step 24.
        database.execSQL(
            "ALTER TABLE `APPUSER` "
                + "ADD COLUMN ENHANCED_VERSION INTEGER NOT NULL DEFAULT 0");
        break;

      case 26:
        if (AccountsDatabase.tableExists(database, "APPUSER")) {
          // Adds SIGNED_IN (default 1) on top of step 24's shape. The copy lists only seven
          // columns, so ENHANCED_VERSION is not carried over: every copied row gets
          // ENHANCED_VERSION 0 and SIGNED_IN 1, whatever it held before.
          executeStatements(
              database,
              "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, "
                  + "`EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL,"
                  + " `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION`"
                  + " INTEGER NOT NULL DEFAULT 0, "
                  + "`SIGNED_IN`"
                  + " INTEGER NOT NULL DEFAULT 1, "
                  + "PRIMARY KEY(`ZUID`))",
              "INSERT INTO APPUSER2 (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,"
                  + "`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
              "DROP TABLE APPUSER;",
              "ALTER TABLE APPUSER2 RENAME TO APPUSER;");

          executeStatements(
              database,
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` " +
                  "ON `APPUSER` (`EMAIL`, `ZUID`)",
              "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token`" +
                  " TEXT NOT NULL, " +
                  "`scopes` TEXT, `expiry` INTEGER NOT NULL, " +
                  "`type` TEXT, PRIMARY KEY(`token`), " +
                  "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) " +
                  "ON UPDATE NO ACTION ON DELETE NO ACTION" +
                  " )",
              "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
              "DROP TABLE IAMOAuthTokens;");
          database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
          database.execSQL(
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` " +
                  "ON `IAMOAuthTokens` (`ZUID`, `token`)");

        } else {
          // A fresh APPUSER is created with both ENHANCED_VERSION and SIGNED_IN.
          database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, " +
              "`EMAIL` TEXT," +
              " `DISPLAYNAME` TEXT, " + "`ONEAUTHLOGGEDIN` INTEGER NOT NULL," +
              " `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, " +
              "`SIGNED_IN`" +
              " INTEGER NOT NULL DEFAULT 1," + " PRIMARY KEY(`ZUID`))");

          database.execSQL(
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID`" + " ON " +
                  "`APPUSER` (`EMAIL`, `ZUID`)");
          if (AccountsDatabase.tableExists(database, "IAMOAuthTokens")) {
            database.execSQL("DROP TABLE IAMOAuthTokens;");
            database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, " +
                "`token` TEXT NOT NULL, " + "`scopes` TEXT, `expiry` INTEGER NOT NULL," +
                " `type` TEXT," +
                " PRIMARY KEY(`token`), " + "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`)" +
                " ON UPDATE NO ACTION " + "ON DELETE NO ACTION )");

            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token`" +
                    " ON `IAMOAuthTokens` (`ZUID`, `token`)");
          }

        }
        break;
      case 27:
        // This is the ALTER counterpart to step 26's SIGNED_IN, giving existing users 1.
        database.execSQL(
            "ALTER TABLE `APPUSER` "
                + "ADD COLUMN SIGNED_IN INTEGER NOT NULL DEFAULT 1");
        break;
      case 28:
        // Moves alarm ids from alarmInfo into the new SystemIdInfo table, renaming alarm_id to
        // system_id, and only then drops alarmInfo. SystemIdInfo rows cascade when their WorkSpec
        // id is updated or deleted. Finally, each workspec row gets a worktag row tagged with its
        // worker_class_name; OR IGNORE skips rows the worktag constraints reject instead of
        // aborting.
        executeStatements(
            database,
            "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id`"
                + " INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`)"
                + " REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS"
                + " system_id FROM alarmInfo",
            "DROP TABLE IF EXISTS alarmInfo",
            "INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id"
                + " AS work_spec_id FROM workspec");
        break;
      default:
        // Reached for any step not listed above. A row with schedule_requested_at -1, a nonzero
        // interval_duration and a state outside the three listed has schedule_requested_at reset
        // to 0. A row with interval_duration 0 is left as it is.
        database.execSQL(
            "UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN "
                + "(2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
        break;
    }
  }

  /** Runs the statements one after another on the database, in the order given. */
  private static void executeStatements(SupportSQLiteDatabase database, String... statements) {
    // Execution stops at the first statement that throws: statements already run stay applied,
    // later ones are skipped, and the exception reaches migrate's caller.
    for (String statement : statements) {
      database.execSQL(statement);
    }
  }
}
