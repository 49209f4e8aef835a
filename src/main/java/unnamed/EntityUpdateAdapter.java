/*
 * Binds one entity's fields into a Room UPDATE statement, with the integer kind fixed at
 * construction deciding both the SQL text and how the entity is read. createQuery returns the
 * UPDATE for one table, and bind fills its question-mark placeholders by position: first every SET
 * column, then the key column or columns of the WHERE clause. Kinds come in pairs that use the
 * same table and identical binding code: dashboards, dashboard detail cache, tab layouts, report
 * data, organizations and workspaces. One more kind writes the single gallery catalog revision
 * row. The case numbers in bind and createQuery must stay matched, because nothing else ties a
 * kind to its entity class or to its column order.
 */
package unnamed;

/**
 * Takes Object entities so one class can serve every table. Each branch casts to its own entity
 * type, so an entity that does not match the kind throws ClassCastException.
 */
public final class EntityUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Selects the table and entity type. It is fixed at construction, so one instance always
     * prepares and binds the same statement shape. Values 0 through 11 have their own cases; any
     * other value, negative or larger, takes the workspaces branch in both methods.
     */
    public final int kind;

    /**
     * Any int is accepted here; a value without its own case behaves like the workspaces kind.
     */
    public EntityUpdateAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Placeholders are 1-based and must be bound in the same column order as the string
     * createQuery returns for the same kind. Each branch ends by binding the key value or values
     * again for the WHERE clause, so the row is matched on its current key and the SET list writes
     * that same key back.
     */
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqlStatement, Object entity) {
        int kind = this.kind;
        switch (kind) {
            // Dashboards row: twenty placeholders, made of nineteen SET columns and then the id
            // for the WHERE clause.
            case 0: {
                // The cast comes first, so an entity of the wrong type fails before any parameter
                // is bound.
                DashboardEntity2 dashboard = (DashboardEntity2) entity;
                // Calling getClass on a null reference throws NullPointerException, so these two
                // calls reject a null statement or entity before binding starts.
                sqlStatement.getClass();
                dashboard.getClass();
                // Kept in a local because it is bound twice, as the SET value at 1 and as the
                // WHERE key at 20.
                long id = dashboard.id;
                sqlStatement.bindLong(1, id);
                sqlStatement.bindLong(2, dashboard.wid);
                sqlStatement.bindLong(3, dashboard.orgId);
                sqlStatement.bindLong(4, dashboard.folderId);
                String name = dashboard.name;
                // name is bound as text with no null branch, unlike description and the other
                // optional strings that follow.
                sqlStatement.bindText(5, name);
                String description = dashboard.description;
                // Optional strings bind SQL NULL when absent, so bindText is only reached with a
                // non-null value.
                if (description == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, description);
                }
                String createdBy = dashboard.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, createdBy);
                }
                String modifiedBy = dashboard.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, modifiedBy);
                }
                // Booleans are stored as integers: true binds 1 and false binds 0, so a shared
                // dashboard writes 1 to column 9.
                sqlStatement.bindLong(9, dashboard.isShared ? 1 : 0);
                sqlStatement.bindLong(10, dashboard.isFavorite ? 1 : 0);
                sqlStatement.bindLong(11, dashboard.hasAdminPermission ? 1 : 0);
                sqlStatement.bindLong(12, dashboard.createdTime);
                sqlStatement.bindLong(13, dashboard.modifiedTime);
                // Boxed Long fields may be null. When a value is present it is unboxed into
                // bindLong; otherwise position 14 gets NULL.
                Long lastAccessedTime = dashboard.lastAccessedTime;
                if (lastAccessedTime == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, lastAccessedTime);
                }
                Long zuid = dashboard.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindLong(15, zuid);
                }
                // isUserPhotoExist at 16 sits between the nullable zuid and sharedBy, matching the
                // column order in the query text.
                sqlStatement.bindLong(16, dashboard.isUserPhotoExist ? 1 : 0);
                String sharedBy = dashboard.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, sharedBy);
                }
                sqlStatement.bindLong(18, dashboard.lastUpdatedAt);
                sqlStatement.bindLong(19, dashboard.isGlobalUFEnabled ? 1 : 0);
                // Same id as position 1, so the WHERE clause finds the existing row. For id 42 the
                // statement becomes SET id = 42 ... WHERE id = 42.
                sqlStatement.bindLong(20, id);
                return;
            }
            // Detail cache row keyed by dashboardId: ten SET columns, then the key at 11.
            case 1: {
                DashboardDetailCache detailCache = (DashboardDetailCache) entity;
                sqlStatement.getClass();
                detailCache.getClass();
                // Bound at 1 and again at 11 as the WHERE key.
                long dashboardId = detailCache.dashboardId;
                sqlStatement.bindLong(1, dashboardId);
                sqlStatement.bindLong(2, detailCache.workspaceId);
                sqlStatement.bindLong(3, detailCache.orgId);
                sqlStatement.bindText(4, detailCache.name);
                String description = detailCache.description;
                if (description == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, description);
                }
                // isTabbed is written as 1 or 0 at position 6.
                sqlStatement.bindLong(6, detailCache.isTabbed ? 1 : 0);
                String selectedTabId = detailCache.selectedTabId;
                if (selectedTabId == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, selectedTabId);
                }
                // rawDashboardJson is bound as text directly, while dashboardMetaJson next is
                // optional and may bind NULL at 9.
                sqlStatement.bindText(8, detailCache.rawDashboardJson);
                String dashboardMetaJson = detailCache.dashboardMetaJson;
                if (dashboardMetaJson == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, dashboardMetaJson);
                }
                sqlStatement.bindLong(10, detailCache.lastUpdatedAt);
                sqlStatement.bindLong(11, dashboardId);
                return;
            }
            // Tab layout row with a composite key: a tab is found by its parent dashboard and its
            // tab id together, bound at 10 and 11.
            case 2: {
                ZDDashboardTabLayoutEntity tabLayout = (ZDDashboardTabLayoutEntity) entity;
                sqlStatement.getClass();
                tabLayout.getClass();
                // Both key parts are read once into locals because each is needed again at the
                // end.
                long parentDashboardId = tabLayout.getParentDashboardId();
                sqlStatement.bindLong(1, parentDashboardId);
                String tabId = tabLayout.getTabId();
                sqlStatement.bindText(2, tabId);
                sqlStatement.bindLong(3, tabLayout.getTabDashboardId());
                sqlStatement.bindText(4, tabLayout.getTitle());
                // The order index is cast because bindLong takes only a long.
                sqlStatement.bindLong(5, (long) tabLayout.getOrderIndex());
                sqlStatement.bindText(6, tabLayout.getLayoutJson());
                sqlStatement.bindText(7, tabLayout.getWebLayoutJson());
                sqlStatement.bindText(8, tabLayout.getReportListJson());
                sqlStatement.bindLong(9, tabLayout.getLastUpdatedAt());
                // WHERE order is parentDashboardId then tabId, matching the AND clause in
                // createQuery for this kind.
                sqlStatement.bindLong(10, parentDashboardId);
                sqlStatement.bindText(11, tabId);
                return;
            }
            // Binds the same eleven positions as kind 1, for the same dashboard_detail_cache
            // statement.
            case 3: {
                DashboardDetailCache detailCache = (DashboardDetailCache) entity;
                sqlStatement.getClass();
                detailCache.getClass();
                long dashboardId = detailCache.dashboardId;
                sqlStatement.bindLong(1, dashboardId);
                sqlStatement.bindLong(2, detailCache.workspaceId);
                sqlStatement.bindLong(3, detailCache.orgId);
                sqlStatement.bindText(4, detailCache.name);
                String description = detailCache.description;
                if (description == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, description);
                }
                sqlStatement.bindLong(6, detailCache.isTabbed ? 1 : 0);
                String selectedTabId = detailCache.selectedTabId;
                if (selectedTabId == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, selectedTabId);
                }
                sqlStatement.bindText(8, detailCache.rawDashboardJson);
                String dashboardMetaJson = detailCache.dashboardMetaJson;
                if (dashboardMetaJson == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, dashboardMetaJson);
                }
                sqlStatement.bindLong(10, detailCache.lastUpdatedAt);
                sqlStatement.bindLong(11, dashboardId);
                return;
            }
            // Same binding as kind 2 for the dashboard_tab_layouts statement; both kinds produce
            // identical parameters.
            case 4: {
                ZDDashboardTabLayoutEntity tabLayout = (ZDDashboardTabLayoutEntity) entity;
                sqlStatement.getClass();
                tabLayout.getClass();
                long parentDashboardId = tabLayout.getParentDashboardId();
                sqlStatement.bindLong(1, parentDashboardId);
                String tabId = tabLayout.getTabId();
                sqlStatement.bindText(2, tabId);
                sqlStatement.bindLong(3, tabLayout.getTabDashboardId());
                sqlStatement.bindText(4, tabLayout.getTitle());
                sqlStatement.bindLong(5, (long) tabLayout.getOrderIndex());
                sqlStatement.bindText(6, tabLayout.getLayoutJson());
                sqlStatement.bindText(7, tabLayout.getWebLayoutJson());
                sqlStatement.bindText(8, tabLayout.getReportListJson());
                sqlStatement.bindLong(9, tabLayout.getLastUpdatedAt());
                sqlStatement.bindLong(10, parentDashboardId);
                sqlStatement.bindText(11, tabId);
                return;
            }
            // Report data row keyed by dashboardId and configId, seven placeholders in all.
            case 5: {
                DashboardReportEntity report = (DashboardReportEntity) entity;
                sqlStatement.getClass();
                report.getClass();
                // configId is first in the SET list but last in the WHERE clause, so it is kept in
                // a local along with dashboardId.
                long configId = report.configId;
                sqlStatement.bindLong(1, configId);
                long dashboardId = report.dashboardId;
                sqlStatement.bindLong(2, dashboardId);
                String reportMetaJson = report.reportMetaJson;
                // reportMetaJson is bound as text directly, while jsonData next may bind NULL at
                // 4.
                sqlStatement.bindText(3, reportMetaJson);
                String jsonData = report.jsonData;
                if (jsonData == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, jsonData);
                }
                sqlStatement.bindLong(5, report.lastUpdatedAt);
                // The WHERE clause names dashboardId before configId, the reverse of the SET
                // order. So position 6 takes dashboardId and 7 takes configId: for dashboard 5 and
                // config 9, positions 1 and 2 are 9, 5 while positions 6 and 7 are 5, 9.
                sqlStatement.bindLong(6, dashboardId);
                sqlStatement.bindLong(7, configId);
                return;
            }
            // Identical to kind 5, binding the same seven positions.
            case 6: {
                DashboardReportEntity report = (DashboardReportEntity) entity;
                sqlStatement.getClass();
                report.getClass();
                long configId = report.configId;
                sqlStatement.bindLong(1, configId);
                long dashboardId = report.dashboardId;
                sqlStatement.bindLong(2, dashboardId);
                String reportMetaJson = report.reportMetaJson;
                sqlStatement.bindText(3, reportMetaJson);
                String jsonData = report.jsonData;
                if (jsonData == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, jsonData);
                }
                sqlStatement.bindLong(5, report.lastUpdatedAt);
                sqlStatement.bindLong(6, dashboardId);
                sqlStatement.bindLong(7, configId);
                return;
            }
            // Organizations row: fourteen SET columns, then the key at 15.
            case 7: {
                OrganizationEntity organization = (OrganizationEntity) entity;
                sqlStatement.getClass();
                organization.getClass();
                // The query's id column is filled from getOrganizationId, used at 1 and again at
                // 15.
                long id = organization.getOrganizationId();
                sqlStatement.bindLong(1, id);
                // Name, owner, role and restricted operations are bound through bindText with no
                // null branch in this case.
                sqlStatement.bindText(2, organization.getName());
                sqlStatement.bindText(3, organization.getOwnedBy());
                // Each flag here (encryption, default, export, screenshot, pivot and table web
                // view) is written as 1 or 0.
                sqlStatement.bindLong(4, organization.getEncryptionEnabled() ? 1 : 0);
                sqlStatement.bindLong(5, organization.isDefault() ? 1 : 0);
                sqlStatement.bindText(6, organization.getRole());
                sqlStatement.bindText(7, organization.getRestrictedOperations());
                sqlStatement.bindLong(8, organization.getExportDisabled() ? 1 : 0);
                sqlStatement.bindLong(9, organization.getScreenshotDisabled() ? 1 : 0);
                sqlStatement.bindLong(10, organization.getPivotWebViewEnabled() ? 1 : 0);
                sqlStatement.bindLong(11, organization.getTableWebViewEnabled() ? 1 : 0);
                // sortOrder is cast because bindLong takes only a long.
                sqlStatement.bindLong(12, (long) organization.getSortOrder());
                sqlStatement.bindLong(13, organization.getCreatedAt());
                sqlStatement.bindLong(14, organization.getUpdatedAt());
                sqlStatement.bindLong(15, id);
                return;
            }
            // Workspaces row: twenty SET columns, then the key at 21.
            case 8: {
                WorkspaceEntity2 workspace = (WorkspaceEntity2) entity;
                sqlStatement.getClass();
                workspace.getClass();
                // The query's id column takes entityId, bound at 1 and again as the WHERE key at
                // 21.
                long id = workspace.entityId;
                sqlStatement.bindLong(1, id);
                sqlStatement.bindLong(2, workspace.orgId);
                sqlStatement.bindText(3, workspace.name);
                String description = workspace.description;
                if (description == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, description);
                }
                String createdBy = workspace.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, createdBy);
                }
                String modifiedBy = workspace.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, modifiedBy);
                }
                // The long cast on the 1 or 0 gives the same value as the uncast form used for
                // isFavorite on the next line.
                sqlStatement.bindLong(7, (long) (workspace.isShared ? 1 : 0));
                sqlStatement.bindLong(8, workspace.isFavorite ? 1 : 0);
                sqlStatement.bindLong(9, workspace.createdTime);
                sqlStatement.bindLong(10, workspace.modifiedTime);
                // lastAccessedTime and zuid are boxed and may be null, binding NULL at 11 and 12
                // when absent.
                Long lastAccessedTime = workspace.lastAccessedTime;
                if (lastAccessedTime == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindLong(11, lastAccessedTime);
                }
                Long zuid = workspace.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindLong(12, zuid);
                }
                sqlStatement.bindLong(13, workspace.isUserPhotoExist ? 1 : 0);
                String sharedBy = workspace.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, sharedBy);
                }
                sqlStatement.bindLong(15, workspace.lastUpdatedAt);
                // department, connectorName and defaultView are optional and bind NULL at 16, 17
                // and 18 when absent.
                String department = workspace.department;
                if (department == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, department);
                }
                String connectorName = workspace.connectorName;
                if (connectorName == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, connectorName);
                }
                String defaultView = workspace.defaultView;
                if (defaultView == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, defaultView);
                }
                // isGallery and isDefault close the SET list as 1 or 0 at positions 19 and 20.
                sqlStatement.bindLong(19, (long) (workspace.isGallery ? 1 : 0));
                sqlStatement.bindLong(20, (long) (workspace.isDefault ? 1 : 0));
                sqlStatement.bindLong(21, id);
                return;
            }
            // Same dashboards binding as kind 0: twenty positions ending in the id for the WHERE
            // clause.
            case 9: {
                DashboardEntity2 dashboard = (DashboardEntity2) entity;
                sqlStatement.getClass();
                dashboard.getClass();
                long id = dashboard.id;
                sqlStatement.bindLong(1, id);
                sqlStatement.bindLong(2, dashboard.wid);
                sqlStatement.bindLong(3, dashboard.orgId);
                sqlStatement.bindLong(4, dashboard.folderId);
                String name = dashboard.name;
                sqlStatement.bindText(5, name);
                String description = dashboard.description;
                if (description == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, description);
                }
                String createdBy = dashboard.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, createdBy);
                }
                String modifiedBy = dashboard.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, modifiedBy);
                }
                sqlStatement.bindLong(9, dashboard.isShared ? 1 : 0);
                sqlStatement.bindLong(10, dashboard.isFavorite ? 1 : 0);
                sqlStatement.bindLong(11, dashboard.hasAdminPermission ? 1 : 0);
                sqlStatement.bindLong(12, dashboard.createdTime);
                sqlStatement.bindLong(13, dashboard.modifiedTime);
                Long lastAccessedTime = dashboard.lastAccessedTime;
                if (lastAccessedTime == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, lastAccessedTime);
                }
                Long zuid = dashboard.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindLong(15, zuid);
                }
                sqlStatement.bindLong(16, dashboard.isUserPhotoExist ? 1 : 0);
                String sharedBy = dashboard.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, sharedBy);
                }
                sqlStatement.bindLong(18, dashboard.lastUpdatedAt);
                sqlStatement.bindLong(19, dashboard.isGlobalUFEnabled ? 1 : 0);
                sqlStatement.bindLong(20, id);
                return;
            }
            // Gallery catalog revision row: three placeholders, for id, revision and the WHERE id.
            case 10: {
                GalleryCatalogRevision galleryCatalogRevision = (GalleryCatalogRevision) entity;
                sqlStatement.getClass();
                galleryCatalogRevision.getClass();
                // The revision table holds a single row with id 0
                sqlStatement.bindLong(1, 0L);
                // Only the revision comes from the entity; positions 1 and 3 are constants, so no
                // other field of the entity is read.
                sqlStatement.bindLong(2, galleryCatalogRevision.revision);
                // WHERE id gets the same constant as position 1, so the update always targets that
                // one row and leaves its id unchanged.
                sqlStatement.bindLong(3, 0L);
                return;
            }
            // Same organizations binding as kind 7.
            case 11: {
                OrganizationEntity organization = (OrganizationEntity) entity;
                sqlStatement.getClass();
                organization.getClass();
                long id = organization.getOrganizationId();
                sqlStatement.bindLong(1, id);
                sqlStatement.bindText(2, organization.getName());
                sqlStatement.bindText(3, organization.getOwnedBy());
                sqlStatement.bindLong(4, organization.getEncryptionEnabled() ? 1 : 0);
                sqlStatement.bindLong(5, organization.isDefault() ? 1 : 0);
                sqlStatement.bindText(6, organization.getRole());
                sqlStatement.bindText(7, organization.getRestrictedOperations());
                sqlStatement.bindLong(8, organization.getExportDisabled() ? 1 : 0);
                sqlStatement.bindLong(9, organization.getScreenshotDisabled() ? 1 : 0);
                sqlStatement.bindLong(10, organization.getPivotWebViewEnabled() ? 1 : 0);
                sqlStatement.bindLong(11, organization.getTableWebViewEnabled() ? 1 : 0);
                sqlStatement.bindLong(12, (long) organization.getSortOrder());
                sqlStatement.bindLong(13, organization.getCreatedAt());
                sqlStatement.bindLong(14, organization.getUpdatedAt());
                sqlStatement.bindLong(15, id);
                return;
            }
            // Reached for kind 8's twin and for every value without its own case, including
            // negatives; binds the workspaces row exactly as kind 8 does.
            default: {
                WorkspaceEntity2 workspace = (WorkspaceEntity2) entity;
                sqlStatement.getClass();
                workspace.getClass();
                long id = workspace.entityId;
                sqlStatement.bindLong(1, id);
                sqlStatement.bindLong(2, workspace.orgId);
                sqlStatement.bindText(3, workspace.name);
                String description = workspace.description;
                if (description == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, description);
                }
                String createdBy = workspace.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, createdBy);
                }
                String modifiedBy = workspace.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, modifiedBy);
                }
                sqlStatement.bindLong(7, (long) (workspace.isShared ? 1 : 0));
                sqlStatement.bindLong(8, workspace.isFavorite ? 1 : 0);
                sqlStatement.bindLong(9, workspace.createdTime);
                sqlStatement.bindLong(10, workspace.modifiedTime);
                Long lastAccessedTime = workspace.lastAccessedTime;
                if (lastAccessedTime == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindLong(11, lastAccessedTime);
                }
                Long zuid = workspace.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindLong(12, zuid);
                }
                sqlStatement.bindLong(13, workspace.isUserPhotoExist ? 1 : 0);
                String sharedBy = workspace.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, sharedBy);
                }
                sqlStatement.bindLong(15, workspace.lastUpdatedAt);
                String department = workspace.department;
                if (department == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, department);
                }
                String connectorName = workspace.connectorName;
                if (connectorName == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, connectorName);
                }
                String defaultView = workspace.defaultView;
                if (defaultView == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, defaultView);
                }
                sqlStatement.bindLong(19, (long) (workspace.isGallery ? 1 : 0));
                sqlStatement.bindLong(20, (long) (workspace.isDefault ? 1 : 0));
                // The key again for WHERE id, the twenty-first placeholder.
                sqlStatement.bindLong(21, id);
                return;
            }
        }
    }

    /**
     * Returns the SQL whose placeholders bind fills. Every column in the SET list is reassigned,
     * including the key, so this adapter always writes a whole row and cannot do a partial update.
     */
    @Override
    public final String createQuery() {
        // The case grouping must mirror bind: a kind's statement and its bind branch must agree on
        // table, column order and placeholder count.
        switch (this.kind) {
            case 0:
                // Twenty placeholders, matching bind case 0: nineteen columns plus the id.
                return "UPDATE `dashboards` SET `id` = ?,`wid` = ?,`orgId` = ?,`folderId` = ?,`name` = ?,`description` = ?,`createdBy` = ?,`modifiedBy` = ?,`isShared` = ?,`isFavorite` = ?,`hasAdminPermission` = ?,`createdTime` = ?,`modifiedTime` = ?,`lastAccessedTime` = ?,`zuid` = ?,`isUserPhotoExist` = ?,`sharedBy` = ?,`lastUpdatedAt` = ?,`isGlobalUFEnabled` = ? WHERE `id` = ?";
            // Kinds 1 and 3 share this text, with eleven placeholders.
            case 1:
            case 3:
                return "UPDATE `dashboard_detail_cache` SET `dashboardId` = ?,`workspaceId` = ?,`orgId` = ?,`name` = ?,`description` = ?,`isTabbed` = ?,`selectedTabId` = ?,`rawDashboardJson` = ?,`dashboardMetaJson` = ?,`lastUpdatedAt` = ? WHERE `dashboardId` = ?";
            // Composite WHERE on parentDashboardId and tabId, at positions 10 and 11.
            case 2:
            case 4:
                return "UPDATE `dashboard_tab_layouts` SET `parentDashboardId` = ?,`tabId` = ?,`tabDashboardId` = ?,`title` = ?,`orderIndex` = ?,`layoutJson` = ?,`webLayoutJson` = ?,`reportListJson` = ?,`lastUpdatedAt` = ? WHERE `parentDashboardId` = ? AND `tabId` = ?";
            // Seven placeholders; the WHERE clause names dashboardId before configId.
            case 5:
            case 6:
                return "UPDATE `dashboard_report_data` SET `configId` = ?,`dashboardId` = ?,`reportMetaJson` = ?,`jsonData` = ?,`lastUpdatedAt` = ? WHERE `dashboardId` = ? AND `configId` = ?";
            // Fifteen placeholders, shared by kinds 7 and 11.
            case 7:
            case 11:
                return "UPDATE `organizations` SET `id` = ?,`name` = ?,`ownedBy` = ?,`encryptionEnabled` = ?,`isDefault` = ?,`role` = ?,`restrictedOperations` = ?,`exportDisabled` = ?,`screenshotDisabled` = ?,`pivotWebViewEnabled` = ?,`tableWebViewEnabled` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            // Twenty-one placeholders, the same text as the default branch below.
            case 8:
                return "UPDATE `workspaces` SET `id` = ?,`orgId` = ?,`name` = ?,`description` = ?,`createdBy` = ?,`modifiedBy` = ?,`isShared` = ?,`isFavorite` = ?,`createdTime` = ?,`modifiedTime` = ?,`lastAccessedTime` = ?,`zuid` = ?,`isUserPhotoExist` = ?,`sharedBy` = ?,`lastUpdatedAt` = ?,`department` = ?,`connectorName` = ?,`defaultView` = ?,`isGallery` = ?,`isDefault` = ? WHERE `id` = ?";
            // Identical text to kind 0.
            case 9:
                return "UPDATE `dashboards` SET `id` = ?,`wid` = ?,`orgId` = ?,`folderId` = ?,`name` = ?,`description` = ?,`createdBy` = ?,`modifiedBy` = ?,`isShared` = ?,`isFavorite` = ?,`hasAdminPermission` = ?,`createdTime` = ?,`modifiedTime` = ?,`lastAccessedTime` = ?,`zuid` = ?,`isUserPhotoExist` = ?,`sharedBy` = ?,`lastUpdatedAt` = ?,`isGlobalUFEnabled` = ? WHERE `id` = ?";
            // Three placeholders; id appears in both SET and WHERE and is bound to the same
            // constant.
            case 10:
                return "UPDATE `gallery_catalog_revision` SET `id` = ?,`revision` = ? WHERE `id` = ?";
            // Any kind without its own case, including negative values, updates workspaces,
            // matching the default branch in bind.
            default:
                return "UPDATE `workspaces` SET `id` = ?,`orgId` = ?,`name` = ?,`description` = ?,`createdBy` = ?,`modifiedBy` = ?,`isShared` = ?,`isFavorite` = ?,`createdTime` = ?,`modifiedTime` = ?,`lastAccessedTime` = ?,`zuid` = ?,`isUserPhotoExist` = ?,`sharedBy` = ?,`lastUpdatedAt` = ?,`department` = ?,`connectorName` = ?,`defaultView` = ?,`isGallery` = ?,`isDefault` = ? WHERE `id` = ?";
        }
    }
}
