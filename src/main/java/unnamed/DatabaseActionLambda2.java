/*
 * Each call takes a SqlDatabase as its input, compiles one SQL statement picked by queryId, binds
 * firstArg to parameter 1 and secondArg to parameter 2, steps it and closes it in a finally block.
 * Writes return Unit. Reads return a mapped entity for the first matching row, or null. Cases 1
 * and 3 run the same query, and so do cases 2 and 4. Any id outside 0 to 8 falls to the workspaces
 * update.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs one of several statements that take two long arguments, chosen by queryId. */
public final class DatabaseActionLambda2 implements Function1 {
    /**
     * Chooses the statement; ids not in the switch reach the default branch.
     */
    public final int queryId;
    /**
     * Bound to parameter 1: the timestamp in the lastAccessedTime updates and the first key column
     * in the other statements.
     */
    public final long firstArg;
    /**
     * Bound to parameter 2: the row id in the lastAccessedTime updates and the second key column
     * in the other statements.
     */
    public final long secondArg;

    public DatabaseActionLambda2(int queryId, long firstArg, long secondArg) {
        this.queryId = queryId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object input) {
        int queryId = this.queryId;
        Unit unit = Unit.INSTANCE;
        long secondArg = this.secondArg;
        long firstArg = this.firstArg;
        // The input must be a SqlDatabase, or this cast throws ClassCastException before any SQL
        // runs.
        SqlDatabase db = (SqlDatabase) input;
        switch (queryId) {
            case 0:
                // Calling getClass throws NullPointerException at this point when the input is
                // null.
                db.getClass();
                // Parameter 1 is the new time and parameter 2 the dashboard id.
                SqlStatement stmt0 = db.compileStatement("UPDATE dashboards SET lastAccessedTime = ? WHERE id = ?");
                try {
                    stmt0.bindLong(1, firstArg);
                    stmt0.bindLong(2, secondArg);
                    // The result of step is ignored for writes.
                    stmt0.step();
                } finally {
                    // Close runs even when a bind or step throws, so a failed call still releases
                    // the statement.
                    stmt0.close();
                }
                return unit;

            case 3:
                db.getClass();
                SqlStatement stmt3 = db.compileStatement("SELECT * FROM dashboard_report_data WHERE dashboardId = ? AND configId = ?");
                try {
                    stmt3.bindLong(1, firstArg);
                    stmt3.bindLong(2, secondArg);
                    // Column indexes are looked up by name, so the order of the columns returned
                    // by SELECT * does not matter.
                    int configIdIndex = AppUtils.getColumnIndexOrThrow(stmt3, "configId");
                    int dashboardIdIndex = AppUtils.getColumnIndexOrThrow(stmt3, "dashboardId");
                    int reportMetaJsonIndex = AppUtils.getColumnIndexOrThrow(stmt3, "reportMetaJson");
                    int jsonDataIndex = AppUtils.getColumnIndexOrThrow(stmt3, "jsonData");
                    int lastUpdatedAtIndex = AppUtils.getColumnIndexOrThrow(stmt3, "lastUpdatedAt");
                    DashboardReportEntity result = null;
                    // Only the first row is read; when no row matches, step is false and the
                    // method returns null.
                    if (stmt3.step()) {
                        long configId = stmt3.getLong(configIdIndex);
                        long dashboardId = stmt3.getLong(dashboardIdIndex);
                        String reportMetaJson = stmt3.getText(reportMetaJsonIndex);
                        // jsonData may be SQL NULL and maps to null, while reportMetaJson is read
                        // as text with no null check.
                        String jsonData = stmt3.isNull(jsonDataIndex) ? null : stmt3.getText(jsonDataIndex);
                        long lastUpdatedAt = stmt3.getLong(lastUpdatedAtIndex);
                        result = new DashboardReportEntity(configId, dashboardId, reportMetaJson, jsonData, lastUpdatedAt);
                    }
                    // The return value is computed before the finally block closes the statement.
                    return result;
                } finally {
                    stmt3.close();
                }

            // Same query and mapping as case 3.
            case 1:
                db.getClass();
                SqlStatement stmt1 = db.compileStatement("SELECT * FROM dashboard_report_data WHERE dashboardId = ? AND configId = ?");
                try {
                    stmt1.bindLong(1, firstArg);
                    stmt1.bindLong(2, secondArg);
                    int configIdIndex = AppUtils.getColumnIndexOrThrow(stmt1, "configId");
                    int dashboardIdIndex = AppUtils.getColumnIndexOrThrow(stmt1, "dashboardId");
                    int reportMetaJsonIndex = AppUtils.getColumnIndexOrThrow(stmt1, "reportMetaJson");
                    int jsonDataIndex = AppUtils.getColumnIndexOrThrow(stmt1, "jsonData");
                    int lastUpdatedAtIndex = AppUtils.getColumnIndexOrThrow(stmt1, "lastUpdatedAt");
                    DashboardReportEntity result = null;
                    if (stmt1.step()) {
                        long configId = stmt1.getLong(configIdIndex);
                        long dashboardId = stmt1.getLong(dashboardIdIndex);
                        String reportMetaJson = stmt1.getText(reportMetaJsonIndex);
                        String jsonData = stmt1.isNull(jsonDataIndex) ? null : stmt1.getText(jsonDataIndex);
                        long lastUpdatedAt = stmt1.getLong(lastUpdatedAtIndex);
                        result = new DashboardReportEntity(configId, dashboardId, reportMetaJson, jsonData, lastUpdatedAt);
                    }
                    return result;
                } finally {
                    stmt1.close();
                }

            case 7:
                db.getClass();
                // Looks up one report by id (firstArg) and wid (secondArg).
                SqlStatement stmt7 = db.compileStatement("SELECT * FROM reports WHERE id = ? AND wid = ?");
                try {
                    stmt7.bindLong(1, firstArg);
                    stmt7.bindLong(2, secondArg);
                    int idIndex = AppUtils.getColumnIndexOrThrow(stmt7, "id");
                    int widIndex = AppUtils.getColumnIndexOrThrow(stmt7, "wid");
                    int didIndex = AppUtils.getColumnIndexOrThrow(stmt7, "did");
                    int folderIdIndex = AppUtils.getColumnIndexOrThrow(stmt7, "folderId");
                    int nameIndex = AppUtils.getColumnIndexOrThrow(stmt7, "name");
                    int descriptionIndex = AppUtils.getColumnIndexOrThrow(stmt7, "description");
                    int createdByIndex = AppUtils.getColumnIndexOrThrow(stmt7, "createdBy");
                    int modifiedByIndex = AppUtils.getColumnIndexOrThrow(stmt7, "modifiedBy");
                    int createdTimeIndex = AppUtils.getColumnIndexOrThrow(stmt7, "createdTime");
                    int modifiedTimeIndex = AppUtils.getColumnIndexOrThrow(stmt7, "modifiedTime");
                    int typeIndex = AppUtils.getColumnIndexOrThrow(stmt7, "type");
                    int isFavoriteIndex = AppUtils.getColumnIndexOrThrow(stmt7, "isFavorite");
                    int isSharedIndex = AppUtils.getColumnIndexOrThrow(stmt7, "isShared");
                    int hasAdminPermissionIndex = AppUtils.getColumnIndexOrThrow(stmt7, "hasAdminPermission");
                    int sharedByIndex = AppUtils.getColumnIndexOrThrow(stmt7, "sharedBy");
                    int dataIndex = AppUtils.getColumnIndexOrThrow(stmt7, "data");
                    int lastAccessedTimeIndex = AppUtils.getColumnIndexOrThrow(stmt7, "lastAccessedTime");
                    int lastUpdatedAtIndex = AppUtils.getColumnIndexOrThrow(stmt7, "lastUpdatedAt");
                    int orgIdIndex = AppUtils.getColumnIndexOrThrow(stmt7, "orgId");
                    int graphTypeIndex = AppUtils.getColumnIndexOrThrow(stmt7, "graphType");
                    int graphSubTypeIndex = AppUtils.getColumnIndexOrThrow(stmt7, "graphSubType");
                    ReportEntity2 result = null;
                    if (stmt7.step()) {
                        long id = stmt7.getLong(idIndex);
                        long wid = stmt7.getLong(widIndex);
                        // did is boxed, so a SQL NULL stays null instead of becoming 0.
                        Long did = stmt7.isNull(didIndex) ? null : Long.valueOf(stmt7.getLong(didIndex));
                        long folderId = stmt7.getLong(folderIdIndex);
                        String name = stmt7.getText(nameIndex);
                        String description = stmt7.isNull(descriptionIndex) ? null : stmt7.getText(descriptionIndex);
                        String createdBy = stmt7.isNull(createdByIndex) ? null : stmt7.getText(createdByIndex);
                        String modifiedBy = stmt7.isNull(modifiedByIndex) ? null : stmt7.getText(modifiedByIndex);
                        long createdTime = stmt7.getLong(createdTimeIndex);
                        long modifiedTime = stmt7.getLong(modifiedTimeIndex);
                        String type = stmt7.getText(typeIndex);
                        // Flags are stored as integers and any nonzero value reads as true; for
                        // example 2 gives true.
                        boolean isFavorite = (int) stmt7.getLong(isFavoriteIndex) != 0;
                        boolean isShared = (int) stmt7.getLong(isSharedIndex) != 0;
                        boolean hasAdminPermission = (int) stmt7.getLong(hasAdminPermissionIndex) != 0;
                        String sharedBy = stmt7.isNull(sharedByIndex) ? null : stmt7.getText(sharedByIndex);
                        String data = stmt7.isNull(dataIndex) ? null : stmt7.getText(dataIndex);
                        long lastAccessedTime = stmt7.getLong(lastAccessedTimeIndex);
                        long lastUpdatedAt = stmt7.getLong(lastUpdatedAtIndex);
                        long orgId = stmt7.getLong(orgIdIndex);
                        String graphType = stmt7.isNull(graphTypeIndex) ? null : stmt7.getText(graphTypeIndex);
                        String graphSubType = stmt7.isNull(graphSubTypeIndex) ? null : stmt7.getText(graphSubTypeIndex);
                        // The arguments follow the column order looked up above, from id to
                        // graphSubType.
                        result = new ReportEntity2(id, wid, did, folderId, name, description, createdBy, modifiedBy, createdTime, modifiedTime, type, isFavorite, isShared, hasAdminPermission, sharedBy, data, lastAccessedTime, lastUpdatedAt, orgId, graphType, graphSubType);
                    }
                    return result;
                } finally {
                    stmt7.close();
                }

            case 6:
                db.getClass();
                // Parameter 1 is the access time and parameter 2 the report id.
                SqlStatement stmt6 = db.compileStatement("UPDATE reports SET lastAccessedTime = ? WHERE id = ?");
                try {
                    stmt6.bindLong(1, firstArg);
                    stmt6.bindLong(2, secondArg);
                    stmt6.step();
                } finally {
                    stmt6.close();
                }
                return unit;

            case 2:
                db.getClass();
                // Same delete as case 4.
                SqlStatement stmt2 = db.compileStatement("DELETE FROM dashboard_report_data WHERE dashboardId = ? AND configId = ?");
                try {
                    stmt2.bindLong(1, firstArg);
                    stmt2.bindLong(2, secondArg);
                    stmt2.step();
                } finally {
                    stmt2.close();
                }
                return unit;

            case 4:
                db.getClass();
                SqlStatement stmt4 = db.compileStatement("DELETE FROM dashboard_report_data WHERE dashboardId = ? AND configId = ?");
                try {
                    stmt4.bindLong(1, firstArg);
                    stmt4.bindLong(2, secondArg);
                    stmt4.step();
                } finally {
                    stmt4.close();
                }
                return unit;

            case 8:
                db.getClass();
                SqlStatement stmt8 = db.compileStatement("DELETE FROM reports WHERE id = ? AND wid = ?");
                try {
                    stmt8.bindLong(1, firstArg);
                    stmt8.bindLong(2, secondArg);
                    stmt8.step();
                } finally {
                    stmt8.close();
                }
                return unit;

            case 5:
                db.getClass();
                // Keeps the report row but drops its data and resets lastUpdatedAt to 0.
                SqlStatement stmt5 = db.compileStatement("UPDATE reports SET data = NULL, lastUpdatedAt = 0 WHERE id = ? AND wid = ?");
                try {
                    stmt5.bindLong(1, firstArg);
                    stmt5.bindLong(2, secondArg);
                    stmt5.step();
                } finally {
                    stmt5.close();
                }
                return unit;

            default:
                db.getClass();
                // Reached by every id not listed above, including negative ids and ids above 8.
                SqlStatement stmtWorkspace = db.compileStatement("UPDATE workspaces SET lastAccessedTime = ? WHERE id = ?");
                try {
                    stmtWorkspace.bindLong(1, firstArg);
                    stmtWorkspace.bindLong(2, secondArg);
                    stmtWorkspace.step();
                } finally {
                    stmtWorkspace.close();
                }
                return unit;
        }
    }
}
