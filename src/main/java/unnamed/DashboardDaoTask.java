/*
 * Runs one small task per instance, picked by taskId, almost always a single SQL statement on a
 * SQLite connection with key bound to its only placeholder. A few ids do other work instead:
 * drawing and semantics calls on DashboardDaoTaskBridge, resuming a pending coroutine callback, or
 * comparing a dashboard's wid with key. Each SQL task prepares its statement, binds key at index
 * 1, steps through the rows, and closes the statement in a finally block, so the statement is
 * released even when reading fails. Reads of many rows return an ArrayList, which is empty when
 * nothing matches. Reads of one row return the entity or null, and deletes return Unit.INSTANCE.
 * Any Throwable raised in invoke leaves unchanged through sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour is chosen by taskId; key is the only parameter any task uses.
 * The expected type of obj depends on taskId: 0 takes CacheDrawScope, 1 takes PendingCallback, 2
 * takes SemanticsPropertyReceiver, 28 takes DashboardEntity2, and every other id takes
 * SQLiteConnection. Any other type fails with ClassCastException.
 */
public final class DashboardDaoTask implements Function1<Object, Object> {

    /**
     * Selects the branch in invoke. Ids 0 through 28 each have their own case, and every other int
     * reaches the default report lookup. It is final, so one instance always runs the same task
     * however often it is invoked.
     */
    public final int taskId;
    /**
     * Bound as the single SQL parameter in every database task. Elsewhere it is passed to the
     * bridge calls, boxed and handed to the pending callback, or compared with a dashboard's wid.
     * It is final and read fresh in each method.
     */
    public final long key;

    /**
     * The arguments come in the order key, taskId, which is the reverse of the field order.
     * Because an int widens to long, new DashboardDaoTask(5, 3) compiles and gives key 5 with
     * taskId 3. Swapping them by mistake therefore runs a different task rather than failing to
     * build.
     */
    public DashboardDaoTask(long key, int taskId) {
        this.taskId = taskId;
        this.key = key;
    }

    /**
     * Reached through case 15. It treats key as a parent dashboard id and returns every matching
     * dashboard_tab_layouts row as a ZDDashboardTabLayoutEntity, sorted by orderIndex ascending.
     * It returns an empty list when the parent has no tabs.
     */
    private final Object getTabLayoutsByParent(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // SELECT * does not fix the column order, so each index below is looked up by name and
        // does not rely on position.
        SQLiteStatement prepared = connection.prepare("SELECT * FROM dashboard_tab_layouts WHERE parentDashboardId = ? ORDER BY orderIndex ASC");
        ArrayList<ZDDashboardTabLayoutEntity> arrayList;
        try {
            prepared.bindLong(1, key);
            // getColumnIndexOrThrow fails when a column is absent. A renamed column therefore
            // throws here, before any row is read, and the finally block still closes the
            // statement.
            int parentDashboardIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "parentDashboardId");
            int tabIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "tabId");
            int tabDashboardIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "tabDashboardId");
            int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "title");
            int orderIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "orderIndex");
            int layoutJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "layoutJson");
            int webLayoutJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "webLayoutJson");
            int reportListJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "reportListJson");
            int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastUpdatedAt");
            arrayList = new ArrayList<>();
            // Each step() moves to the next row and returns false after the last one, so the loop
            // builds exactly one entity per matching row. No text column is checked with isNull in
            // this mapping.
            while (prepared.step()) {
                // orderIndex is read as a long and narrowed with an int cast, which keeps only the
                // low 32 bits. A stored 4294967297 becomes 1.
                arrayList.add(new ZDDashboardTabLayoutEntity(prepared.getLong(parentDashboardIdColumn), prepared.getText(tabIdColumn), prepared.getLong(tabDashboardIdColumn), prepared.getText(titleColumn), (int) prepared.getLong(orderIndexColumn), prepared.getText(layoutJsonColumn), prepared.getText(webLayoutJsonColumn), prepared.getText(reportListJsonColumn), prepared.getLong(lastUpdatedAtColumn)));
            }
        } finally {
            // arrayList is assigned only inside the try block. If a read throws, the exception
            // propagates after close, and the return statement below is never reached with a
            // partial list.
            prepared.close();
        }
        return arrayList;
    }

    /**
     * Reached through case 17. It treats key as a tab's own dashboard id and returns the
     * parentDashboardId of one row that has that tabDashboardId, boxed as a Long. There is no
     * ORDER BY, so when several rows match, the one returned depends on SQLite's row order.
     */
    private final Object findParentDashboardId(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("SELECT parentDashboardId FROM dashboard_tab_layouts WHERE tabDashboardId = ? LIMIT 1");
        try {
            prepared.bindLong(1, key);
            // The && short-circuits, so isNull and getLong run only after step found a row. With
            // no match, or with a NULL parent column, the result is null and not a boxed 0.
            return prepared.step() && !prepared.isNull(0) ? Long.valueOf(prepared.getLong(0)) : null;
        } finally {
            prepared.close();
        }
    }

    /**
     * Reached through case 18. It collects the dashboardId of every dashboard_detail_cache row
     * whose orgId equals key. Index 0 is safe because the select lists a single column.
     */
    private final Object listDashboardIdsByOrg(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("SELECT dashboardId FROM dashboard_detail_cache WHERE orgId = ?");
        ArrayList<Long> arrayList;
        try {
            prepared.bindLong(1, key);
            arrayList = new ArrayList<>();
            while (prepared.step()) {
                arrayList.add(Long.valueOf(prepared.getLong(0)));
            }
        } finally {
            prepared.close();
        }
        return arrayList;
    }

    /**
     * Reached through case 19. It runs the same parent-scoped query, sorted by orderIndex, and the
     * same row mapping as getTabLayoutsByParent, so for a given key both give equal lists.
     */
    private final Object loadTabLayouts(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("SELECT * FROM dashboard_tab_layouts WHERE parentDashboardId = ? ORDER BY orderIndex ASC");
        ArrayList<ZDDashboardTabLayoutEntity> arrayList;
        try {
            prepared.bindLong(1, key);
            int parentDashboardIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "parentDashboardId");
            int tabIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "tabId");
            int tabDashboardIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "tabDashboardId");
            int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "title");
            int orderIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "orderIndex");
            int layoutJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "layoutJson");
            int webLayoutJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "webLayoutJson");
            int reportListJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "reportListJson");
            int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastUpdatedAt");
            arrayList = new ArrayList<>();
            while (prepared.step()) {
                arrayList.add(new ZDDashboardTabLayoutEntity(prepared.getLong(parentDashboardIdColumn), prepared.getText(tabIdColumn), prepared.getLong(tabDashboardIdColumn), prepared.getText(titleColumn), (int) prepared.getLong(orderIndexColumn), prepared.getText(layoutJsonColumn), prepared.getText(webLayoutJsonColumn), prepared.getText(reportListJsonColumn), prepared.getLong(lastUpdatedAtColumn)));
            }
        } finally {
            prepared.close();
        }
        return arrayList;
    }

    /**
     * Reached through case 20. It removes the dashboard_detail_cache rows whose dashboardId equals
     * key. It returns Unit whether zero or many rows were deleted, because the number of affected
     * rows is never read.
     */
    private final Object deleteDetailCache(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("DELETE FROM dashboard_detail_cache WHERE dashboardId = ?");
        try {
            prepared.bindLong(1, key);
            // A single step executes the DELETE. Its boolean result is ignored because a DELETE
            // produces no result rows.
            prepared.step();
        } finally {
            prepared.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached through case 21. It deletes every tab layout row whose parentDashboardId equals key
     * and returns Unit even when none existed.
     */
    private final Object deleteTabLayouts(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("DELETE FROM dashboard_tab_layouts WHERE parentDashboardId = ?");
        try {
            prepared.bindLong(1, key);
            prepared.step();
        } finally {
            prepared.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached through case 22. It works like listDashboardIdsByOrg but filters
     * dashboard_detail_cache on workspaceId, so for a key matching no workspace it returns an
     * empty list.
     */
    private final Object listDashboardIdsByWorkspace(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("SELECT dashboardId FROM dashboard_detail_cache WHERE workspaceId = ?");
        ArrayList<Long> arrayList;
        try {
            prepared.bindLong(1, key);
            arrayList = new ArrayList<>();
            while (prepared.step()) {
                arrayList.add(Long.valueOf(prepared.getLong(0)));
            }
        } finally {
            prepared.close();
        }
        return arrayList;
    }

    /**
     * Reached through case 23. It returns the cached detail for dashboardId key, or null when no
     * row exists. detailCache starts as null and is replaced only if the single step finds a row,
     * so any further rows are never read.
     */
    private final Object getDetailCache(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("SELECT * FROM dashboard_detail_cache WHERE dashboardId = ?");
        DashboardDetailCache detailCache = null;
        try {
            prepared.bindLong(1, key);
            int dashboardIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "dashboardId");
            int workspaceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "workspaceId");
            int orgIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "orgId");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "name");
            int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "description");
            int isTabbedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isTabbed");
            int selectedTabIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "selectedTabId");
            int rawDashboardJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "rawDashboardJson");
            int dashboardMetaJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "dashboardMetaJson");
            int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastUpdatedAt");
            if (prepared.step()) {
                // description, selectedTabId and dashboardMetaJson become null when their columns
                // are NULL. The other text columns are read directly. isTabbed is true for any
                // non-zero value after the int cast, so 1 and 2 both give true and 0 gives false.
                detailCache = new DashboardDetailCache(prepared.getLong(dashboardIdColumn), prepared.getLong(workspaceIdColumn), prepared.getLong(orgIdColumn), prepared.getText(nameColumn), prepared.isNull(descriptionColumn) ? null : prepared.getText(descriptionColumn), ((int) prepared.getLong(isTabbedColumn)) != 0, prepared.isNull(selectedTabIdColumn) ? null : prepared.getText(selectedTabIdColumn), prepared.getText(rawDashboardJsonColumn), prepared.isNull(dashboardMetaJsonColumn) ? null : prepared.getText(dashboardMetaJsonColumn), prepared.getLong(lastUpdatedAtColumn));
            }
        } finally {
            prepared.close();
        }
        return detailCache;
    }

    /**
     * Reached through case 24. It removes the dashboard_report_data rows whose dashboardId equals
     * key and returns Unit.
     */
    private final Object deleteReportData(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("DELETE FROM dashboard_report_data WHERE dashboardId = ?");
        try {
            prepared.bindLong(1, key);
            prepared.step();
        } finally {
            prepared.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached through case 25. It runs the same DELETE on dashboard_report_data by dashboardId as
     * deleteReportData.
     */
    private final Object clearReportData(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("DELETE FROM dashboard_report_data WHERE dashboardId = ?");
        try {
            prepared.bindLong(1, key);
            prepared.step();
        } finally {
            prepared.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached through case 26. It returns every folder_entries row whose wid equals key as a
     * FolderEntryEntity. There is no ORDER BY, so the list order is whatever SQLite yields. The
     * list is empty when nothing matches.
     */
    private final Object getFolderEntries(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("SELECT * FROM folder_entries WHERE wid = ?");
        ArrayList<FolderEntryEntity> arrayList;
        try {
            prepared.bindLong(1, key);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "id");
            int widColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "wid");
            int lastAccessTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastAccessTime");
            int folderIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "folderId");
            int folderNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "folderName");
            int folderDescColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "folderDesc");
            int folderIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "folderIndex");
            int isDefaultColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isDefault");
            arrayList = new ArrayList<>();
            while (prepared.step()) {
                // folderId becomes a nullable Long through the isNull check, while folderName and
                // folderDesc are read as text without one. isDefault maps any non-zero value to
                // true.
                arrayList.add(new FolderEntryEntity(prepared.getLong(idColumn), prepared.getLong(widColumn), prepared.getLong(lastAccessTimeColumn), prepared.isNull(folderIdColumn) ? null : Long.valueOf(prepared.getLong(folderIdColumn)), prepared.getText(folderNameColumn), prepared.getText(folderDescColumn), (int) prepared.getLong(folderIndexColumn), ((int) prepared.getLong(isDefaultColumn)) != 0));
            }
        } finally {
            prepared.close();
        }
        return arrayList;
    }

    /**
     * Reached through case 27. It deletes every folder_entries row whose wid equals key and
     * returns Unit.
     */
    private final Object deleteFolderEntries(Object obj) throws Exception {
        long key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement prepared = connection.prepare("DELETE FROM folder_entries WHERE wid = ?");
        try {
            prepared.bindLong(1, key);
            prepared.step();
        } finally {
            prepared.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts obj separately in each branch, so a wrong argument type fails inside the chosen
     * branch. The whole switch sits in one try block, so any Throwable, checked or not, leaves
     * through sneakyThrow without being wrapped.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.taskId;
            // Stays null unless a single-row lookup finds its row. Cases 3 and 10 and the default
            // branch return it as it stands, and case 11 returns it when no parent id is found.
            Object result = null;
            // Shared return value for every branch that works only by side effect.
            Unit unit = Unit.INSTANCE;
            long key = this.key;
            switch (i) {
                case 0: {
                    // The cursor handle's drawWithCache block; key is the handle colour.
                    return DashboardDaoTaskBridge.drawCursorHandle((androidx.compose.ui.draw.CacheDrawScope) obj, key);
                }
                case 1: {
                    // The pending callback and continuation are read from the object once, into
                    // locals, and the null checks below use those locals.
                    DashboardDaoTaskBridge.PendingCallback pending = (DashboardDaoTaskBridge.PendingCallback) obj;
                    Function1 callback = pending.callback;
                    // If either the callback or the continuation is null, nothing is invoked or
                    // resumed, and the branch still returns Unit.
                    if (callback != null) {
                        kotlin.coroutines.Continuation continuation = pending.continuation;
                        if (continuation != null) {
                            Object value;
                            try {
                                // key is boxed to a Long before the call. Whatever the callback
                                // returns becomes the value the continuation resumes with.
                                value = callback.invoke(key);
                            } catch (Throwable e) {
                                // Catching Throwable here turns any exception from the callback
                                // into a failure value. The continuation then resumes
                                // exceptionally, and the error does not escape invoke.
                                value = new Result.Failure(e);
                            }
                            // Runs once per invoke whenever both parts are present, after either a
                            // normal return or a caught failure.
                            continuation.resumeWith(value);
                        }
                    }
                    return unit;
                }
                case 2: {
                    // Passes key and the semantics receiver to the bridge. The result of the call
                    // is not used, and the branch always answers Unit.
                    DashboardDaoTaskBridge.setCursorHandleInfo((androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj, key);
                    return unit;
                }
                // Looks up one dashboards row with id equal to key and returns it as a
                // DashboardEntity2, or returns null when there is no such row.
                case 3: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("SELECT * FROM dashboards WHERE id = ?");
                    try {
                        prepared.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "id");
                        int widColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "wid");
                        int orgIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "orgId");
                        int folderIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "folderId");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "name");
                        int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "description");
                        int createdByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "createdBy");
                        int modifiedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "modifiedBy");
                        int isSharedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isShared");
                        int isFavoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isFavorite");
                        int hasAdminPermissionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "hasAdminPermission");
                        int createdTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "createdTime");
                        int modifiedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "modifiedTime");
                        int lastAccessedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastAccessedTime");
                        int zuidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "zuid");
                        int isUserPhotoExistColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isUserPhotoExist");
                        int sharedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "sharedBy");
                        int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastUpdatedAt");
                        int isGlobalUFEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isGlobalUFEnabled");
                        // Only one step is taken, so at most the first matching row is read.
                        if (prepared.step()) {
                            // Four text columns (description, createdBy, modifiedBy and sharedBy)
                            // and two numbers (lastAccessedTime and zuid) become null when NULL.
                            // The numbers are boxed as Long. isShared, isFavorite,
                            // hasAdminPermission, isUserPhotoExist and isGlobalUFEnabled are true
                            // for any non-zero value.
                            result = new DashboardEntity2(prepared.getLong(idColumn), prepared.getLong(widColumn), prepared.getLong(orgIdColumn), prepared.getLong(folderIdColumn), prepared.getText(nameColumn), prepared.isNull(descriptionColumn) ? null : prepared.getText(descriptionColumn), prepared.isNull(createdByColumn) ? null : prepared.getText(createdByColumn), prepared.isNull(modifiedByColumn) ? null : prepared.getText(modifiedByColumn), ((int) prepared.getLong(isSharedColumn)) != 0, ((int) prepared.getLong(isFavoriteColumn)) != 0, ((int) prepared.getLong(hasAdminPermissionColumn)) != 0, prepared.getLong(createdTimeColumn), prepared.getLong(modifiedTimeColumn), prepared.isNull(lastAccessedTimeColumn) ? null : Long.valueOf(prepared.getLong(lastAccessedTimeColumn)), prepared.isNull(zuidColumn) ? null : Long.valueOf(prepared.getLong(zuidColumn)), ((int) prepared.getLong(isUserPhotoExistColumn)) != 0, prepared.isNull(sharedByColumn) ? null : prepared.getText(sharedByColumn), prepared.getLong(lastUpdatedAtColumn), ((int) prepared.getLong(isGlobalUFEnabledColumn)) != 0);
                        }
                    } finally {
                        prepared.close();
                    }
                    return result;
                }
                // Returns the dashboards whose workspace has orgId key and an isGallery value of
                // exactly 0. A workspace with isGallery 1, or with isGallery NULL, is left out,
                // because NULL = 0 is not true in SQL.
                case 4: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // SELECT d.* returns only the dashboards columns. Names such as id and orgId
                    // below therefore resolve to the dashboard's own values, while the filter
                    // applies to the workspace's orgId through the join on d.wid = w.id.
                    SQLiteStatement prepared = connection.prepare("\n        SELECT d.* FROM dashboards d\n        INNER JOIN workspaces w ON d.wid = w.id\n        WHERE w.orgId = ? AND w.isGallery = 0\n    ");
                    ArrayList<DashboardEntity2> arrayList;
                    try {
                        prepared.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "id");
                        int widColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "wid");
                        int orgIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "orgId");
                        int folderIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "folderId");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "name");
                        int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "description");
                        int createdByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "createdBy");
                        int modifiedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "modifiedBy");
                        int isSharedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isShared");
                        int isFavoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isFavorite");
                        int hasAdminPermissionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "hasAdminPermission");
                        int createdTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "createdTime");
                        int modifiedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "modifiedTime");
                        int lastAccessedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastAccessedTime");
                        int zuidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "zuid");
                        int isUserPhotoExistColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isUserPhotoExist");
                        int sharedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "sharedBy");
                        int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastUpdatedAt");
                        int isGlobalUFEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isGlobalUFEnabled");
                        arrayList = new ArrayList<>();
                        // The row mapping is the same as in case 3, applied once per joined row. A
                        // dashboard appears once for each workspace row it joins, so it appears
                        // once when w.id is unique.
                        while (prepared.step()) {
                            arrayList.add(new DashboardEntity2(prepared.getLong(idColumn), prepared.getLong(widColumn), prepared.getLong(orgIdColumn), prepared.getLong(folderIdColumn), prepared.getText(nameColumn), prepared.isNull(descriptionColumn) ? null : prepared.getText(descriptionColumn), prepared.isNull(createdByColumn) ? null : prepared.getText(createdByColumn), prepared.isNull(modifiedByColumn) ? null : prepared.getText(modifiedByColumn), ((int) prepared.getLong(isSharedColumn)) != 0, ((int) prepared.getLong(isFavoriteColumn)) != 0, ((int) prepared.getLong(hasAdminPermissionColumn)) != 0, prepared.getLong(createdTimeColumn), prepared.getLong(modifiedTimeColumn), prepared.isNull(lastAccessedTimeColumn) ? null : Long.valueOf(prepared.getLong(lastAccessedTimeColumn)), prepared.isNull(zuidColumn) ? null : Long.valueOf(prepared.getLong(zuidColumn)), ((int) prepared.getLong(isUserPhotoExistColumn)) != 0, prepared.isNull(sharedByColumn) ? null : prepared.getText(sharedByColumn), prepared.getLong(lastUpdatedAtColumn), ((int) prepared.getLong(isGlobalUFEnabledColumn)) != 0));
                        }
                    } finally {
                        prepared.close();
                    }
                    return arrayList;
                }
                // Deletes the dashboards row with id equal to key and returns Unit, even when no
                // such row exists.
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("DELETE FROM dashboards WHERE id = ?");
                    try {
                        prepared.bindLong(1, key);
                        prepared.step();
                    } finally {
                        prepared.close();
                    }
                    return unit;
                }
                // Returns every dashboard whose wid equals key, mapped as in case 3, with no
                // ordering clause. The list is empty when nothing matches.
                case 6: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("SELECT * FROM dashboards WHERE wid = ?");
                    ArrayList<DashboardEntity2> arrayList;
                    try {
                        prepared.bindLong(1, key);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "id");
                        int widColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "wid");
                        int orgIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "orgId");
                        int folderIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "folderId");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "name");
                        int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "description");
                        int createdByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "createdBy");
                        int modifiedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "modifiedBy");
                        int isSharedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isShared");
                        int isFavoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isFavorite");
                        int hasAdminPermissionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "hasAdminPermission");
                        int createdTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "createdTime");
                        int modifiedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "modifiedTime");
                        int lastAccessedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastAccessedTime");
                        int zuidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "zuid");
                        int isUserPhotoExistColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isUserPhotoExist");
                        int sharedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "sharedBy");
                        int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastUpdatedAt");
                        int isGlobalUFEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isGlobalUFEnabled");
                        arrayList = new ArrayList<>();
                        while (prepared.step()) {
                            arrayList.add(new DashboardEntity2(prepared.getLong(idColumn), prepared.getLong(widColumn), prepared.getLong(orgIdColumn), prepared.getLong(folderIdColumn), prepared.getText(nameColumn), prepared.isNull(descriptionColumn) ? null : prepared.getText(descriptionColumn), prepared.isNull(createdByColumn) ? null : prepared.getText(createdByColumn), prepared.isNull(modifiedByColumn) ? null : prepared.getText(modifiedByColumn), ((int) prepared.getLong(isSharedColumn)) != 0, ((int) prepared.getLong(isFavoriteColumn)) != 0, ((int) prepared.getLong(hasAdminPermissionColumn)) != 0, prepared.getLong(createdTimeColumn), prepared.getLong(modifiedTimeColumn), prepared.isNull(lastAccessedTimeColumn) ? null : Long.valueOf(prepared.getLong(lastAccessedTimeColumn)), prepared.isNull(zuidColumn) ? null : Long.valueOf(prepared.getLong(zuidColumn)), ((int) prepared.getLong(isUserPhotoExistColumn)) != 0, prepared.isNull(sharedByColumn) ? null : prepared.getText(sharedByColumn), prepared.getLong(lastUpdatedAtColumn), ((int) prepared.getLong(isGlobalUFEnabledColumn)) != 0));
                        }
                    } finally {
                        prepared.close();
                    }
                    return arrayList;
                }
                // Deletes every dashboard whose wid equals key and returns Unit.
                case 7: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("DELETE FROM dashboards WHERE wid = ?");
                    try {
                        prepared.bindLong(1, key);
                        prepared.step();
                    } finally {
                        prepared.close();
                    }
                    return unit;
                }
                // Returns the dashboardId of each dashboard_detail_cache row with orgId equal to
                // key, reading column 0 by position.
                case 8: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("SELECT dashboardId FROM dashboard_detail_cache WHERE orgId = ?");
                    ArrayList<Long> arrayList;
                    try {
                        prepared.bindLong(1, key);
                        arrayList = new ArrayList<>();
                        while (prepared.step()) {
                            arrayList.add(Long.valueOf(prepared.getLong(0)));
                        }
                    } finally {
                        prepared.close();
                    }
                    return arrayList;
                }
                // Deletes the dashboard_report_data rows for dashboardId key and returns Unit.
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("DELETE FROM dashboard_report_data WHERE dashboardId = ?");
                    try {
                        prepared.bindLong(1, key);
                        prepared.step();
                    } finally {
                        prepared.close();
                    }
                    return unit;
                }
                // Looks up the cached detail for dashboardId key. It maps nullable columns and
                // isTabbed as getDetailCache does and returns null when no row is found.
                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("SELECT * FROM dashboard_detail_cache WHERE dashboardId = ?");
                    try {
                        prepared.bindLong(1, key);
                        int dashboardIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "dashboardId");
                        int workspaceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "workspaceId");
                        int orgIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "orgId");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "name");
                        int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "description");
                        int isTabbedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isTabbed");
                        int selectedTabIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "selectedTabId");
                        int rawDashboardJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "rawDashboardJson");
                        int dashboardMetaJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "dashboardMetaJson");
                        int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastUpdatedAt");
                        if (prepared.step()) {
                            result = new DashboardDetailCache(prepared.getLong(dashboardIdColumn), prepared.getLong(workspaceIdColumn), prepared.getLong(orgIdColumn), prepared.getText(nameColumn), prepared.isNull(descriptionColumn) ? null : prepared.getText(descriptionColumn), ((int) prepared.getLong(isTabbedColumn)) != 0, prepared.isNull(selectedTabIdColumn) ? null : prepared.getText(selectedTabIdColumn), prepared.getText(rawDashboardJsonColumn), prepared.isNull(dashboardMetaJsonColumn) ? null : prepared.getText(dashboardMetaJsonColumn), prepared.getLong(lastUpdatedAtColumn));
                        }
                    } finally {
                        prepared.close();
                    }
                    return result;
                }
                // Returns the parentDashboardId of one tab row whose tabDashboardId equals key, or
                // the still-null result when nothing matches or the value is NULL.
                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("SELECT parentDashboardId FROM dashboard_tab_layouts WHERE tabDashboardId = ? LIMIT 1");
                    try {
                        prepared.bindLong(1, key);
                        // The return value is computed inside the try block, so getLong runs
                        // before the finally block closes the statement.
                        return prepared.step() && !prepared.isNull(0) ? Long.valueOf(prepared.getLong(0)) : result;
                    } finally {
                        prepared.close();
                    }
                }
                // Returns the dashboardId of each dashboard_detail_cache row whose workspaceId
                // equals key.
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("SELECT dashboardId FROM dashboard_detail_cache WHERE workspaceId = ?");
                    ArrayList<Long> arrayList;
                    try {
                        prepared.bindLong(1, key);
                        arrayList = new ArrayList<>();
                        while (prepared.step()) {
                            arrayList.add(Long.valueOf(prepared.getLong(0)));
                        }
                    } finally {
                        prepared.close();
                    }
                    return arrayList;
                }
                // Deletes all tab layout rows whose parentDashboardId equals key and returns Unit.
                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("DELETE FROM dashboard_tab_layouts WHERE parentDashboardId = ?");
                    try {
                        prepared.bindLong(1, key);
                        prepared.step();
                    } finally {
                        prepared.close();
                    }
                    return unit;
                }
                // Deletes the cached detail rows for dashboardId key and returns Unit.
                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("DELETE FROM dashboard_detail_cache WHERE dashboardId = ?");
                    try {
                        prepared.bindLong(1, key);
                        prepared.step();
                    } finally {
                        prepared.close();
                    }
                    return unit;
                }
                // From here on, cases 15 and 17 to 27 delegate to private methods. Each method
                // reads key again, does its own cast of obj, and closes its own statement.
                case 15:
                    return getTabLayoutsByParent(obj);
                // Deletes the dashboard_report_data rows for dashboardId key and returns Unit.
                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepared = connection.prepare("DELETE FROM dashboard_report_data WHERE dashboardId = ?");
                    try {
                        prepared.bindLong(1, key);
                        prepared.step();
                    } finally {
                        prepared.close();
                    }
                    return unit;
                }
                case 17:
                    return findParentDashboardId(obj);
                case 18:
                    return listDashboardIdsByOrg(obj);
                case 19:
                    return loadTabLayouts(obj);
                case 20:
                    return deleteDetailCache(obj);
                case 21:
                    return deleteTabLayouts(obj);
                case 22:
                    return listDashboardIdsByWorkspace(obj);
                case 23:
                    return getDetailCache(obj);
                case 24:
                    return deleteReportData(obj);
                case 25:
                    return clearReportData(obj);
                case 26:
                    return getFolderEntries(obj);
                case 27:
                    return deleteFolderEntries(obj);
                // Touches no database. It is a predicate that returns a boxed Boolean, for example
                // TRUE when the dashboard's wid is 7 and key is 7, and FALSE when the wid is 8.
                case 28: {
                    DashboardEntity2 dashboard = (DashboardEntity2) obj;
                    return dashboard.wid == key;
                }
                // Any taskId not matched above, including negative values and values above 28,
                // ends up here as a report lookup by id, so obj must then be a
                // SQLiteConnection.
                default: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Returns a ReportEntity2 for the report whose id equals key, or null when
                    // none exists. LIMIT 1 together with the single step means at most one row is
                    // read.
                    SQLiteStatement prepared = connection.prepare("SELECT * FROM reports WHERE id = ? LIMIT 1");
                    try {
                        prepared.bindLong(1, key);
                        // All twenty-one columns are resolved before the first step, so a missing
                        // column fails even when no report matches.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "id");
                        int widColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "wid");
                        int didColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "did");
                        int folderIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "folderId");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "name");
                        int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "description");
                        int createdByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "createdBy");
                        int modifiedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "modifiedBy");
                        int createdTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "createdTime");
                        int modifiedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "modifiedTime");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "type");
                        int isFavoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isFavorite");
                        int isSharedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "isShared");
                        int hasAdminPermissionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "hasAdminPermission");
                        int sharedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "sharedBy");
                        int dataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "data");
                        int lastAccessedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastAccessedTime");
                        int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "lastUpdatedAt");
                        int orgIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "orgId");
                        int graphTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "graphType");
                        int graphSubTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepared, "graphSubType");
                        if (prepared.step()) {
                            // did, description, createdBy, modifiedBy, sharedBy, data, graphType
                            // and graphSubType are null when their columns are NULL, and did is
                            // boxed as a Long. lastAccessedTime is read as a plain long here.
                            // isFavorite, isShared and hasAdminPermission are true for any
                            // non-zero value.
                            result = new ReportEntity2(prepared.getLong(idColumn), prepared.getLong(widColumn), prepared.isNull(didColumn) ? null : Long.valueOf(prepared.getLong(didColumn)), prepared.getLong(folderIdColumn), prepared.getText(nameColumn), prepared.isNull(descriptionColumn) ? null : prepared.getText(descriptionColumn), prepared.isNull(createdByColumn) ? null : prepared.getText(createdByColumn), prepared.isNull(modifiedByColumn) ? null : prepared.getText(modifiedByColumn), prepared.getLong(createdTimeColumn), prepared.getLong(modifiedTimeColumn), prepared.getText(typeColumn), ((int) prepared.getLong(isFavoriteColumn)) != 0, ((int) prepared.getLong(isSharedColumn)) != 0, ((int) prepared.getLong(hasAdminPermissionColumn)) != 0, prepared.isNull(sharedByColumn) ? null : prepared.getText(sharedByColumn), prepared.isNull(dataColumn) ? null : prepared.getText(dataColumn), prepared.getLong(lastAccessedTimeColumn), prepared.getLong(lastUpdatedAtColumn), prepared.getLong(orgIdColumn), prepared.isNull(graphTypeColumn) ? null : prepared.getText(graphTypeColumn), prepared.isNull(graphSubTypeColumn) ? null : prepared.getText(graphSubTypeColumn));
                        }
                    } finally {
                        prepared.close();
                    }
                    return result;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow always throws itself. Writing throw before the call tells the compiler
            // that this path ends, so invoke needs no return after the catch block.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from the database calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails. At the call site T
        // is inferred as RuntimeException, which lets the original throwable propagate unwrapped
        // while the compiler requires no throws clause.
        throw (T) thrown;
    }
}
