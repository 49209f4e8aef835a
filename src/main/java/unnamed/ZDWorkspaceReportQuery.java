/*
 * Runs one fixed SQL statement against the reports and workspaces tables, using the SQLite
 * connection passed to invoke and chosen by the query type given at construction. The stored id is
 * bound as each statement's single parameter. Read cases map rows to ReportEntity2 or
 * WorkspaceEntity2 objects, or to a single name, while write cases return Unit. Each branch
 * prepares its statement, steps it and closes it in a finally block, so one instance can be
 * invoked repeatedly with no cleanup between calls.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The invoke argument must be a SQLiteConnection, or the cast in each branch throws
 * ClassCastException.
 */
public final class ZDWorkspaceReportQuery implements Function1 {

    /**
     * Picks the statement: 0 lists reports by wid, 1 clears report data, 2 deletes reports, 3
     * deletes a workspace, 4 reads a workspace name, 5 lists an orgId's non-gallery workspaces and
     * 6 reads one workspace. Any other value marks a workspace as default.
     */
    public final int queryType;

    /**
     * Bound to parameter 1 of every statement. Its meaning follows the query type: wid for types 0
     * to 2, orgId for type 5, and the workspaces id column for the rest.
     */
    public final long id;

    /**
     * The id comes first and the query type second, the reverse of the field order, so callers
     * must pass them in that order.
     */
    public ZDWorkspaceReportQuery(long j, int i) {
        this.queryType = i;
        this.id = j;
    }

    /**
     * Returns a List for types 0 and 5, a String or null for type 4, a WorkspaceEntity2 or null
     * for type 6, and Unit otherwise. Errors from prepare or step reach the caller, with any
     * prepared statement closed first.
     */
    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2;
        WorkspaceEntity2 workspaceEntity2;
        switch (this.queryType) {
            case 0:
                SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
                // Here and in every branch, getClass acts as a null check: a null connection
                // throws NullPointerException before any statement is prepared.
                sqlDatabase.getClass();
                SQLiteStatement statementCompileStatement = sqlDatabase.prepare("SELECT * FROM reports WHERE wid = ?");
                try {
                    statementCompileStatement.bindLong(1, this.id);
                    // Column positions are looked up by name once, before stepping, so the SELECT
                    // * result may list its columns in any order. A missing column makes
                    // getColumnIndexOrThrow throw, and the finally block still closes the
                    // statement.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "wid");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "did");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "folderId");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "name");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "description");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "createdBy");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "modifiedBy");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "createdTime");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "modifiedTime");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "type");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "isFavorite");
                    int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "isShared");
                    int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "hasAdminPermission");
                    int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "sharedBy");
                    int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "data");
                    int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "lastAccessedTime");
                    int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "lastUpdatedAt");
                    int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "orgId");
                    int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "graphType");
                    int columnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "graphSubType");
                    ArrayList arrayList = new ArrayList();
                    // Each step advances one row until none remain. When no report matches, the
                    // result is an empty list rather than null.
                    while (statementCompileStatement.step()) {
                        long j = statementCompileStatement.getLong(columnIndexOrThrow);
                        long j2 = statementCompileStatement.getLong(columnIndexOrThrow2);
                        // Nullable columns are checked with isNull first and mapped to null. For
                        // this reason did is held as a boxed Long rather than a primitive long.
                        Long lValueOf = statementCompileStatement.isNull(columnIndexOrThrow3) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndexOrThrow3));
                        long j3 = statementCompileStatement.getLong(columnIndexOrThrow4);
                        String string = statementCompileStatement.getText(columnIndexOrThrow5);
                        String string2 = statementCompileStatement.isNull(columnIndexOrThrow6) ? null : statementCompileStatement.getText(columnIndexOrThrow6);
                        String string3 = statementCompileStatement.isNull(columnIndexOrThrow7) ? null : statementCompileStatement.getText(columnIndexOrThrow7);
                        String string4 = statementCompileStatement.isNull(columnIndexOrThrow8) ? null : statementCompileStatement.getText(columnIndexOrThrow8);
                        long j4 = statementCompileStatement.getLong(columnIndexOrThrow9);
                        long j5 = statementCompileStatement.getLong(columnIndexOrThrow10);
                        String string5 = statementCompileStatement.getText(columnIndexOrThrow11);
                        // Flag columns hold integers: 0 maps to false, and 1 or any other nonzero
                        // value maps to true.
                        boolean z = (int) statementCompileStatement.getLong(columnIndexOrThrow12) != 0;
                        boolean z2 = (int) statementCompileStatement.getLong(columnIndexOrThrow13) != 0;
                        boolean z3 = (int) statementCompileStatement.getLong(columnIndexOrThrow14) != 0;
                        String string6 = statementCompileStatement.isNull(columnIndexOrThrow15) ? null : statementCompileStatement.getText(columnIndexOrThrow15);
                        String string7 = statementCompileStatement.isNull(columnIndexOrThrow16) ? null : statementCompileStatement.getText(columnIndexOrThrow16);
                        // The 21 constructor arguments follow the column order looked up above,
                        // from id through graphSubType. Adding or reordering a column means
                        // changing both the lookups and this call.
                        arrayList.add(new ReportEntity2(j, j2, lValueOf, j3, string, string2, string3, string4, j4, j5, string5, z, z2, z3, string6, string7, statementCompileStatement.getLong(columnIndexOrThrow17), statementCompileStatement.getLong(columnIndexOrThrow18), statementCompileStatement.getLong(columnIndexOrThrow19), statementCompileStatement.isNull(columnIndexOrThrow20) ? null : statementCompileStatement.getText(columnIndexOrThrow20), statementCompileStatement.isNull(columnIndexOrThrow21) ? null : statementCompileStatement.getText(columnIndexOrThrow21)));
                    }
                    return arrayList;
                } finally {
                    statementCompileStatement.close();
                }
            // Keeps the report rows but sets their data column to NULL and lastUpdatedAt to 0 for
            // every report under this wid.
            case 1:
                SQLiteConnection sqlDatabase2 = (SQLiteConnection) obj;
                sqlDatabase2.getClass();
                SQLiteStatement statementCompileStatement2 = sqlDatabase2.prepare("UPDATE reports SET data = NULL, lastUpdatedAt = 0 WHERE wid = ?");
                try {
                    statementCompileStatement2.bindLong(1, this.id);
                    // One step runs the UPDATE. The affected-row count is not read, so zero
                    // matching rows raises no error.
                    statementCompileStatement2.step();
                    return Unit.INSTANCE;
                } finally {
                    statementCompileStatement2.close();
                }
            // Removes every report row with this wid; the statement does not touch the workspaces
            // table.
            case 2:
                SQLiteConnection sqlDatabase3 = (SQLiteConnection) obj;
                sqlDatabase3.getClass();
                SQLiteStatement statementCompileStatement3 = sqlDatabase3.prepare("DELETE FROM reports WHERE wid = ?");
                try {
                    statementCompileStatement3.bindLong(1, this.id);
                    statementCompileStatement3.step();
                    return Unit.INSTANCE;
                } finally {
                    statementCompileStatement3.close();
                }
            // Removes the workspaces row whose id matches; this statement does not touch the
            // reports table.
            case 3:
                SQLiteConnection sqlDatabase4 = (SQLiteConnection) obj;
                sqlDatabase4.getClass();
                SQLiteStatement statementCompileStatement4 = sqlDatabase4.prepare("DELETE FROM workspaces WHERE id = ?");
                try {
                    statementCompileStatement4.bindLong(1, this.id);
                    statementCompileStatement4.step();
                    return Unit.INSTANCE;
                } finally {
                    statementCompileStatement4.close();
                }
            case 4:
                SQLiteConnection sqlDatabase5 = (SQLiteConnection) obj;
                sqlDatabase5.getClass();
                SQLiteStatement statementCompileStatement5 = sqlDatabase5.prepare("SELECT name FROM workspaces WHERE id = ?");
                try {
                    statementCompileStatement5.bindLong(1, this.id);
                    // Returns the first row's name, or null when no workspace has this id or its
                    // name is NULL. Any further rows are not read.
                    return (statementCompileStatement5.step() && !statementCompileStatement5.isNull(0)) ? statementCompileStatement5.getText(0) : null;
                } finally {
                    statementCompileStatement5.close();
                }
            // Lists the org's workspaces, leaving out gallery ones through the isGallery = 0
            // filter. An org with no such workspaces gives an empty list.
            case 5:
                SQLiteConnection sqlDatabase6 = (SQLiteConnection) obj;
                sqlDatabase6.getClass();
                SQLiteStatement statementCompileStatement6 = sqlDatabase6.prepare("SELECT * FROM workspaces WHERE orgId = ? AND isGallery = 0");
                try {
                    statementCompileStatement6.bindLong(1, this.id);
                    // Uses the same name-based column lookup as the reports query. The
                    // WorkspaceEntity2 layout has 20 columns, ending with isGallery and isDefault.
                    int columnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "id");
                    int columnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "orgId");
                    int columnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "name");
                    int columnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "description");
                    int columnIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "createdBy");
                    int columnIndexOrThrow27 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "modifiedBy");
                    int columnIndexOrThrow28 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "isShared");
                    int columnIndexOrThrow29 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "isFavorite");
                    int columnIndexOrThrow30 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "createdTime");
                    int columnIndexOrThrow31 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "modifiedTime");
                    int columnIndexOrThrow32 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "lastAccessedTime");
                    int columnIndexOrThrow33 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "zuid");
                    int columnIndexOrThrow34 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "isUserPhotoExist");
                    int columnIndexOrThrow35 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "sharedBy");
                    int columnIndexOrThrow36 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "lastUpdatedAt");
                    int columnIndexOrThrow37 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "department");
                    int columnIndexOrThrow38 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "connectorName");
                    int columnIndexOrThrow39 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "defaultView");
                    int columnIndexOrThrow40 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "isGallery");
                    int columnIndexOrThrow41 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement6, "isDefault");
                    ArrayList arrayList2 = new ArrayList();
                    while (statementCompileStatement6.step()) {
                        long j6 = statementCompileStatement6.getLong(columnIndexOrThrow22);
                        long j7 = statementCompileStatement6.getLong(columnIndexOrThrow23);
                        String string8 = statementCompileStatement6.getText(columnIndexOrThrow24);
                        String string9 = statementCompileStatement6.isNull(columnIndexOrThrow25) ? null : statementCompileStatement6.getText(columnIndexOrThrow25);
                        String string10 = statementCompileStatement6.isNull(columnIndexOrThrow26) ? null : statementCompileStatement6.getText(columnIndexOrThrow26);
                        // modifiedBy here, and defaultView below, use if/else instead of a
                        // ternary, but the effect is the same: NULL becomes null.
                        if (statementCompileStatement6.isNull(columnIndexOrThrow27)) {
                            str = null;
                        } else {
                            str = statementCompileStatement6.getText(columnIndexOrThrow27);
                        }
                        boolean z4 = (int) statementCompileStatement6.getLong(columnIndexOrThrow28) != 0;
                        boolean z5 = (int) statementCompileStatement6.getLong(columnIndexOrThrow29) != 0;
                        long j8 = statementCompileStatement6.getLong(columnIndexOrThrow30);
                        long j9 = statementCompileStatement6.getLong(columnIndexOrThrow31);
                        // lastAccessedTime and zuid are nullable integers, held as boxed Longs so
                        // that NULL stays distinct from 0.
                        Long lValueOf2 = statementCompileStatement6.isNull(columnIndexOrThrow32) ? null : Long.valueOf(statementCompileStatement6.getLong(columnIndexOrThrow32));
                        Long lValueOf3 = statementCompileStatement6.isNull(columnIndexOrThrow33) ? null : Long.valueOf(statementCompileStatement6.getLong(columnIndexOrThrow33));
                        boolean z6 = (int) statementCompileStatement6.getLong(columnIndexOrThrow34) != 0;
                        String string11 = statementCompileStatement6.isNull(columnIndexOrThrow35) ? null : statementCompileStatement6.getText(columnIndexOrThrow35);
                        long j10 = statementCompileStatement6.getLong(columnIndexOrThrow36);
                        String string12 = statementCompileStatement6.isNull(columnIndexOrThrow37) ? null : statementCompileStatement6.getText(columnIndexOrThrow37);
                        String string13 = statementCompileStatement6.isNull(columnIndexOrThrow38) ? null : statementCompileStatement6.getText(columnIndexOrThrow38);
                        if (statementCompileStatement6.isNull(columnIndexOrThrow39)) {
                            str2 = null;
                        } else {
                            str2 = statementCompileStatement6.getText(columnIndexOrThrow39);
                        }
                        // Because of the filter, isGallery is always false in these rows, yet it
                        // is still read and passed. The 20 arguments follow the column order
                        // above.
                        arrayList2.add(new WorkspaceEntity2(j6, j7, string8, string9, string10, str, z4, z5, j8, j9, lValueOf2, lValueOf3, z6, string11, j10, string12, string13, str2, (int) statementCompileStatement6.getLong(columnIndexOrThrow40) != 0, (int) statementCompileStatement6.getLong(columnIndexOrThrow41) != 0));
                    }
                    return arrayList2;
                } finally {
                    statementCompileStatement6.close();
                }
            // Reads one workspace by id, with the same column mapping as type 5 but for a single
            // row.
            case 6:
                SQLiteConnection sqlDatabase7 = (SQLiteConnection) obj;
                sqlDatabase7.getClass();
                SQLiteStatement statementCompileStatement7 = sqlDatabase7.prepare("SELECT * FROM workspaces WHERE id = ?");
                try {
                    statementCompileStatement7.bindLong(1, this.id);
                    int columnIndexOrThrow42 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "id");
                    int columnIndexOrThrow43 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "orgId");
                    int columnIndexOrThrow44 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "name");
                    int columnIndexOrThrow45 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "description");
                    int columnIndexOrThrow46 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "createdBy");
                    int columnIndexOrThrow47 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "modifiedBy");
                    int columnIndexOrThrow48 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "isShared");
                    int columnIndexOrThrow49 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "isFavorite");
                    int columnIndexOrThrow50 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "createdTime");
                    int columnIndexOrThrow51 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "modifiedTime");
                    int columnIndexOrThrow52 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "lastAccessedTime");
                    int columnIndexOrThrow53 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "zuid");
                    int columnIndexOrThrow54 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "isUserPhotoExist");
                    int columnIndexOrThrow55 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "sharedBy");
                    int columnIndexOrThrow56 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "lastUpdatedAt");
                    int columnIndexOrThrow57 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "department");
                    int columnIndexOrThrow58 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "connectorName");
                    int columnIndexOrThrow59 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "defaultView");
                    int columnIndexOrThrow60 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "isGallery");
                    int columnIndexOrThrow61 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement7, "isDefault");
                    // Starts as null so that a missing id returns null instead of throwing. Only
                    // the first row is mapped if more than one matches.
                    workspaceEntity2 = null;
                    if (statementCompileStatement7.step()) {
                        if (statementCompileStatement7.isNull(columnIndexOrThrow59)) {
                            str2 = null;
                        } else {
                            str2 = statementCompileStatement7.getText(columnIndexOrThrow59);
                        }
                        workspaceEntity2 = new WorkspaceEntity2(statementCompileStatement7.getLong(columnIndexOrThrow42), statementCompileStatement7.getLong(columnIndexOrThrow43), statementCompileStatement7.getText(columnIndexOrThrow44), statementCompileStatement7.isNull(columnIndexOrThrow45) ? null : statementCompileStatement7.getText(columnIndexOrThrow45), statementCompileStatement7.isNull(columnIndexOrThrow46) ? null : statementCompileStatement7.getText(columnIndexOrThrow46), statementCompileStatement7.isNull(columnIndexOrThrow47) ? null : statementCompileStatement7.getText(columnIndexOrThrow47), (int) statementCompileStatement7.getLong(columnIndexOrThrow48) != 0, (int) statementCompileStatement7.getLong(columnIndexOrThrow49) != 0, statementCompileStatement7.getLong(columnIndexOrThrow50), statementCompileStatement7.getLong(columnIndexOrThrow51), statementCompileStatement7.isNull(columnIndexOrThrow52) ? null : Long.valueOf(statementCompileStatement7.getLong(columnIndexOrThrow52)), statementCompileStatement7.isNull(columnIndexOrThrow53) ? null : Long.valueOf(statementCompileStatement7.getLong(columnIndexOrThrow53)), (int) statementCompileStatement7.getLong(columnIndexOrThrow54) != 0, statementCompileStatement7.isNull(columnIndexOrThrow55) ? null : statementCompileStatement7.getText(columnIndexOrThrow55), statementCompileStatement7.getLong(columnIndexOrThrow56), statementCompileStatement7.isNull(columnIndexOrThrow57) ? null : statementCompileStatement7.getText(columnIndexOrThrow57), statementCompileStatement7.isNull(columnIndexOrThrow58) ? null : statementCompileStatement7.getText(columnIndexOrThrow58), str2, (int) statementCompileStatement7.getLong(columnIndexOrThrow60) != 0, (int) statementCompileStatement7.getLong(columnIndexOrThrow61) != 0);
                    }
                    return workspaceEntity2;
                } finally {
                    statementCompileStatement7.close();
                }
            // Any query type other than 0 through 6 lands here, negative values included.
            default:
                SQLiteConnection sqlDatabase8 = (SQLiteConnection) obj;
                sqlDatabase8.getClass();
                // Sets isDefault only on the row with this id; the statement leaves every other
                // row's isDefault as it is.
                SQLiteStatement statementCompileStatement8 = sqlDatabase8.prepare("UPDATE workspaces SET isDefault = 1 WHERE id = ?");
                try {
                    statementCompileStatement8.bindLong(1, this.id);
                    statementCompileStatement8.step();
                    return Unit.INSTANCE;
                } finally {
                    statementCompileStatement8.close();
                }
        }
    }
}
