/*
 * Runs a favorites-only SELECT on the SQLiteConnection passed to invoke and maps every returned
 * row to a new entity object, giving one fresh list per call. The kind field picks one of three
 * branches, and each follows the same order: prepare the statement, bind the org filter to both
 * placeholders, resolve each column index by name, step through the rows building entities, and
 * close the statement in a finally block. Nothing is cached between calls, so the same instance
 * can be invoked again for a fresh read. Any Throwable raised along the way leaves invoke
 * unwrapped through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every favorite row of one table and returns them as entities. It is called with a
 * SQLiteConnection, and orgId optionally narrows the result to one org.
 */
public final class FavoriteItemsQuery implements Function1 {
    // Selects the table: 0 dashboards, 1 reports, anything else workspaces.
    public final int kind;
    /**
     * Null means no org narrowing. A value is bound to both SQL placeholders, so the IS NULL test
     * and the equality test always see the same value.
     */
    public final Long orgId;

    /**
     * Parameters arrive as orgId then kind, the reverse of the field declarations, so callers must
     * keep that order.
     */
    public FavoriteItemsQuery(Long orgId, int kind) {
        this.kind = kind;
        this.orgId = orgId;
    }

    @Override
    public final Object invoke(Object database) {
        // The try wraps the whole switch, including each branch's finally, so failures from the
        // cast, prepare, binding, column lookup, stepping or close all reach the single catch
        // below.
        try {
            int kind = this.kind;
            Long orgFilter = this.orgId;
            // Any kind other than 0 or 1 falls to default: 2, 7 and -1 all query workspaces, and
            // no value is rejected.
            switch (kind) {
                case 0: {
                    // An argument that is not a SQLiteConnection fails this cast with
                    // ClassCastException, which the outer catch rethrows as is.
                    androidx.sqlite.SQLiteConnection sqlDatabase = (androidx.sqlite.SQLiteConnection) database;
                    // The (? IS NULL OR orgId = ?) guard lets one statement cover both modes. With
                    // both placeholders null, the first test is true for every favorite row. With
                    // 42 bound to both, the first test is false, so only rows whose orgId is 42
                    // pass. Because isFavorite = 1 is fixed in the SQL, the decoded isFavorite
                    // flag is true for every returned row.
                    androidx.sqlite.SQLiteStatement statement = sqlDatabase.prepare("SELECT * FROM dashboards WHERE isFavorite = 1 AND (? IS NULL OR orgId = ?)");
                    ArrayList list;
                    try {
                        // Placeholder indices are 1-based; index 1 feeds the IS NULL test and
                        // index 2 the equality test, and both receive the same value.
                        if (orgFilter == null) {
                            statement.bindNull(1);
                        } else {
                            // Unboxing orgFilter for bindLong happens only on this non-null
                            // branch.
                            statement.bindLong(1, orgFilter);
                        }
                        if (orgFilter == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindLong(2, orgFilter);
                        }
                        // Column indices are resolved by name once, before the loop, because
                        // SELECT * gives no fixed column order. If any name is missing,
                        // getColumnIndexOrThrow throws before any row is read, and the finally
                        // still closes the statement.
                        int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int widIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wid");
                        int orgIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orgId");
                        int folderIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderId");
                        int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int descriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int createdByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdBy");
                        int modifiedByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedBy");
                        int isSharedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isShared");
                        int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
                        int hasAdminPermissionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasAdminPermission");
                        int createdTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                        int modifiedTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedTime");
                        int lastAccessedTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessedTime");
                        int zuidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                        int isUserPhotoExistIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUserPhotoExist");
                        int sharedByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sharedBy");
                        int lastUpdatedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastUpdatedAt");
                        int isGlobalUFEnabledIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isGlobalUFEnabled");
                        // The list is created only after every column lookup has succeeded.
                        list = new ArrayList<>();
                        // step() moves to the next row and returns false once the rows run out.
                        // When nothing matches, the loop body never runs and an empty list is
                        // returned, never null.
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long wid = statement.getLong(widIndex);
                            long orgId = statement.getLong(orgIdIndex);
                            long folderId = statement.getLong(folderIdIndex);
                            // name is read directly with getText, while description, createdBy,
                            // modifiedBy and sharedBy are first tested with isNull so that a NULL
                            // cell becomes Java null.
                            String name = statement.getText(nameIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                            String createdBy = statement.isNull(createdByIndex) ? null : statement.getText(createdByIndex);
                            String modifiedBy = statement.isNull(modifiedByIndex) ? null : statement.getText(modifiedByIndex);
                            // Boolean columns are stored as integers and any nonzero value becomes
                            // true; for example, 1 gives true and 0 gives false.
                            boolean isShared = (int) statement.getLong(isSharedIndex) != 0;
                            boolean isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                            boolean hasAdminPermission = (int) statement.getLong(hasAdminPermissionIndex) != 0;
                            long createdTime = statement.getLong(createdTimeIndex);
                            long modifiedTime = statement.getLong(modifiedTimeIndex);
                            // Nullable integer columns are boxed into Long so that NULL stays
                            // distinct from 0; here lastAccessedTime and zuid may both be null.
                            Long lastAccessedTime = statement.isNull(lastAccessedTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessedTimeIndex));
                            Long zuid;
                            if (statement.isNull(zuidIndex)) {
                                zuid = null;
                            } else {
                                zuid = statement.getLong(zuidIndex);
                            }
                            boolean isUserPhotoExist = (int) statement.getLong(isUserPhotoExistIndex) != 0;
                            String sharedBy = statement.isNull(sharedByIndex) ? null : statement.getText(sharedByIndex);
                            // lastUpdatedAt, like createdTime and modifiedTime, is read as a plain
                            // long without an isNull check.
                            long lastUpdatedAt = statement.getLong(lastUpdatedAtIndex);
                            boolean isGlobalUFEnabled = (int) statement.getLong(isGlobalUFEnabledIndex) != 0;
                            // Arguments are positional and must follow DashboardEntity2's
                            // constructor order. Many neighbours share the long or boolean type,
                            // so a swapped pair would still compile and store values in the wrong
                            // fields.
                            list.add(new DashboardEntity2(id, wid, orgId, folderId, name, description, createdBy, modifiedBy, isShared, isFavorite, hasAdminPermission, createdTime, modifiedTime, lastAccessedTime, zuid, isUserPhotoExist, sharedBy, lastUpdatedAt, isGlobalUFEnabled));
                        }
                    } finally {
                        // close runs whether the loop ends normally or throws, releasing the
                        // prepared statement; the list is returned only after a normal finish.
                        statement.close();
                    }
                    return list;
                }
                // Reports go through the same steps against the reports table and build
                // ReportEntity2 objects. Their columns add did, type, data, graphType and
                // graphSubType, and drop zuid, isUserPhotoExist and isGlobalUFEnabled.
                case 1: {
                    androidx.sqlite.SQLiteConnection sqlDatabase = (androidx.sqlite.SQLiteConnection) database;
                    androidx.sqlite.SQLiteStatement statement = sqlDatabase.prepare("SELECT * FROM reports WHERE isFavorite = 1 AND (? IS NULL OR orgId = ?)");
                    ArrayList list;
                    try {
                        // Same double binding as the dashboards branch: a null filter matches
                        // every org, and a value matches only that org.
                        if (orgFilter == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, orgFilter);
                        }
                        if (orgFilter == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindLong(2, orgFilter);
                        }
                        // Each column index is again looked up by name, so the order of these
                        // lookups need not match the table's column order.
                        int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int widIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wid");
                        int didIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "did");
                        int folderIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderId");
                        int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int descriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int createdByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdBy");
                        int modifiedByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedBy");
                        int createdTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                        int modifiedTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedTime");
                        int typeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
                        int isSharedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isShared");
                        int hasAdminPermissionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasAdminPermission");
                        int sharedByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sharedBy");
                        int dataIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
                        int lastAccessedTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessedTime");
                        int lastUpdatedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastUpdatedAt");
                        int orgIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orgId");
                        int graphTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "graphType");
                        int graphSubTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "graphSubType");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long wid = statement.getLong(widIndex);
                            // did is the only nullable integer column in this branch and is boxed
                            // into Long.
                            Long did = statement.isNull(didIndex) ? null : Long.valueOf(statement.getLong(didIndex));
                            long folderId = statement.getLong(folderIdIndex);
                            String name = statement.getText(nameIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                            String createdBy = statement.isNull(createdByIndex) ? null : statement.getText(createdByIndex);
                            String modifiedBy = statement.isNull(modifiedByIndex) ? null : statement.getText(modifiedByIndex);
                            long createdTime = statement.getLong(createdTimeIndex);
                            long modifiedTime = statement.getLong(modifiedTimeIndex);
                            // type is read with getText directly, like name, without an isNull
                            // test.
                            String type = statement.getText(typeIndex);
                            boolean isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                            boolean isShared = (int) statement.getLong(isSharedIndex) != 0;
                            boolean hasAdminPermission = (int) statement.getLong(hasAdminPermissionIndex) != 0;
                            String sharedBy = statement.isNull(sharedByIndex) ? null : statement.getText(sharedByIndex);
                            // data is optional text and becomes null when the cell is NULL.
                            String data = statement.isNull(dataIndex) ? null : statement.getText(dataIndex);
                            // Unlike the dashboards and workspaces branches, lastAccessedTime is
                            // read here as a primitive long without an isNull check.
                            long lastAccessedTime = statement.getLong(lastAccessedTimeIndex);
                            long lastUpdatedAt = statement.getLong(lastUpdatedAtIndex);
                            long orgId = statement.getLong(orgIdIndex);
                            String graphType = statement.isNull(graphTypeIndex) ? null : statement.getText(graphTypeIndex);
                            String graphSubType = statement.isNull(graphSubTypeIndex) ? null : statement.getText(graphSubTypeIndex);
                            // ReportEntity2 arguments are positional; orgId comes near the end
                            // here, not third as in the dashboard call.
                            list.add(new ReportEntity2(id, wid, did, folderId, name, description, createdBy, modifiedBy, createdTime, modifiedTime, type, isFavorite, isShared, hasAdminPermission, sharedBy, data, lastAccessedTime, lastUpdatedAt, orgId, graphType, graphSubType));
                        }
                    } finally {
                        // The statement is closed here even if reading a row throws.
                        statement.close();
                    }
                    return list;
                }
                // Every other kind reads workspaces and builds WorkspaceEntity2 objects, with the
                // same prepare, bind, lookup, step and close sequence.
                default: {
                    androidx.sqlite.SQLiteConnection sqlDatabase = (androidx.sqlite.SQLiteConnection) database;
                    // This query also requires isGallery = 0, so gallery workspaces are left out
                    // even when they are favorited; the orgId guard works as in the other
                    // branches.
                    androidx.sqlite.SQLiteStatement statement = sqlDatabase.prepare("SELECT * FROM workspaces WHERE isFavorite = 1 AND isGallery = 0 AND (? IS NULL OR orgId = ?)");
                    ArrayList list;
                    try {
                        // Both placeholders again receive the same value, either null or the org
                        // id.
                        if (orgFilter == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, orgFilter);
                        }
                        if (orgFilter == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindLong(2, orgFilter);
                        }
                        // The workspace column set adds department, connectorName, defaultView,
                        // isGallery and isDefault, and has no wid or folderId.
                        int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int orgIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orgId");
                        int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int descriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int createdByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdBy");
                        int modifiedByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedBy");
                        int isSharedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isShared");
                        int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
                        int createdTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                        int modifiedTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedTime");
                        int lastAccessedTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessedTime");
                        int zuidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                        int isUserPhotoExistIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUserPhotoExist");
                        int sharedByIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sharedBy");
                        int lastUpdatedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastUpdatedAt");
                        int departmentIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "department");
                        int connectorNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "connectorName");
                        int defaultViewIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "defaultView");
                        int isGalleryIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isGallery");
                        int isDefaultIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDefault");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long orgId = statement.getLong(orgIdIndex);
                            String name = statement.getText(nameIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                            String createdBy = statement.isNull(createdByIndex) ? null : statement.getText(createdByIndex);
                            String modifiedBy;
                            if (statement.isNull(modifiedByIndex)) {
                                modifiedBy = null;
                            } else {
                                modifiedBy = statement.getText(modifiedByIndex);
                            }
                            boolean isShared = (int) statement.getLong(isSharedIndex) != 0;
                            boolean isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                            long createdTime = statement.getLong(createdTimeIndex);
                            long modifiedTime = statement.getLong(modifiedTimeIndex);
                            // lastAccessedTime and zuid are both nullable here and boxed into
                            // Long, as in the dashboards branch.
                            Long lastAccessedTime = statement.isNull(lastAccessedTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessedTimeIndex));
                            Long zuid = statement.isNull(zuidIndex) ? null : Long.valueOf(statement.getLong(zuidIndex));
                            boolean isUserPhotoExist = (int) statement.getLong(isUserPhotoExistIndex) != 0;
                            String sharedBy = statement.isNull(sharedByIndex) ? null : statement.getText(sharedByIndex);
                            long lastUpdatedAt = statement.getLong(lastUpdatedAtIndex);
                            String department = statement.isNull(departmentIndex) ? null : statement.getText(departmentIndex);
                            String connectorName = statement.isNull(connectorNameIndex) ? null : statement.getText(connectorNameIndex);
                            String defaultView;
                            if (statement.isNull(defaultViewIndex)) {
                                defaultView = null;
                            } else {
                                defaultView = statement.getText(defaultViewIndex);
                            }
                            // Because the SQL filters on isGallery = 0, this flag is false for
                            // every row returned.
                            boolean isGallery = (int) statement.getLong(isGalleryIndex) != 0;
                            boolean isDefault = (int) statement.getLong(isDefaultIndex) != 0;
                            // WorkspaceEntity2 arguments are positional, and the booleans isShared
                            // and isFavorite sit next to each other, so the order must match the
                            // constructor.
                            list.add(new WorkspaceEntity2(id, orgId, name, description, createdBy, modifiedBy, isShared, isFavorite, createdTime, modifiedTime, lastAccessedTime, zuid, isUserPhotoExist, sharedBy, lastUpdatedAt, department, connectorName, defaultView, isGallery, isDefault));
                        }
                    } finally {
                        // The statement is released on both normal and exceptional exits.
                        statement.close();
                    }
                    return list;
                }
            }
        } catch (Throwable throwable) {
            // At this call T is inferred as RuntimeException, so javac needs no throws clause. At
            // runtime the cast is erased, and the original throwable, checked or not, propagates
            // unwrapped. The throw keyword only satisfies flow analysis, because sneakyThrow never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from closing the statement) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail, and the throwable is thrown as
        // is.
        throw (T) thrown;
    }
}
