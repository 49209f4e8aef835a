/*
 * Supplies Room with both halves of an insert for a dozen tables from one class: createQuery
 * returns the SQL text, and bind copies one entity's fields into that statement's ? placeholders.
 * Both methods switch on the same switchIndex, which is fixed at construction, so an instance
 * always pairs one SQL string with one binding routine. Room's EntityInsertAdapter prepares the
 * createQuery text and calls bind before it executes the statement. The placeholder positions used
 * in bind must therefore match the column order of the matching createQuery string. Indices 0 to
 * 16 each name a table, and any other value falls to the default branch, which writes user_data.
 * The index pairs 2/12, 3/5, 4/6, 7/8, 10/14 and 11/16 produce identical SQL and identical
 * bindings.
 */
package unnamed;

/**
 * The adapter is typed over Object so that one class can serve every entity kind. bind narrows the
 * Object with a cast chosen by switchIndex, so an entity of the wrong type for the index throws
 * ClassCastException at that cast before anything is bound.
 */
public final class DatabaseInsertAdapter extends androidx.room.EntityInsertAdapter<Object>
{
    // Selects which entity type and table this adapter inserts.
    public final int switchIndex;
    
    /**
     * switchIndex is stored without a range check. Values outside 0 to 16, including negative
     * ones, are accepted and select the user_data branch in both bind and createQuery.
     */
    public DatabaseInsertAdapter(final int switchIndex) {
        super();
        this.switchIndex = switchIndex;
    }
    
    /**
     * Fills placeholders by 1-based index, in the same order as the column list of the matching
     * createQuery case. Nullable values take an explicit bindNull branch, and booleans are stored
     * as 1 or 0 because SQLite has no boolean type. Example: for switchIndex 0, a token with
     * validUpto 3600 and a null type binds index 4 to 3600 and index 5 to NULL.
     */
    @Override
    public final void bind(final androidx.sqlite.SQLiteStatement sqlStatement, final Object o) {
        // Every case ends in break. Without it, control would fall into the next case, recast the
        // same object to another entity type and throw ClassCastException.
        switch (this.switchIndex) {
            case 0: {
                // Binds the five token_db columns. All four String getters may return null, and a
                // null is bound as SQL NULL through bindNull rather than passed to bindText.
                final IAMOAuth2Token iamOAuth2Token = (IAMOAuth2Token)o;
                final String zuid = iamOAuth2Token.getZuid();
                if (zuid == null) {
                    sqlStatement.bindNull(1);
                }
                else {
                    sqlStatement.bindText(1, zuid);
                }
                final String scopes = iamOAuth2Token.getScopes();
                if (scopes == null) {
                    sqlStatement.bindNull(2);
                }
                else {
                    sqlStatement.bindText(2, scopes);
                }
                final String token = iamOAuth2Token.getToken();
                if (token == null) {
                    sqlStatement.bindNull(3);
                }
                else {
                    sqlStatement.bindText(3, token);
                }
                // validUpto has no null branch and is bound as a plain long, so this column always
                // receives a number.
                sqlStatement.bindLong(4, iamOAuth2Token.getValidUpto());
                final String type = iamOAuth2Token.getType();
                if (type == null) {
                    sqlStatement.bindNull(5);
                    // The break inside the null branch skips the bindText for index 5, so exactly
                    // one of the two binds runs for the type column.
                    break;
                }
                sqlStatement.bindText(5, type);
                break;
            }
            case 1: {
                // The app_config row is keyed by appConfig2.getId(). Because the query uses INSERT OR
                // REPLACE, writing a config with an existing id swaps the whole row.
                final com.zoho.dashboards.database.AppConfigEntity appConfig2 = (com.zoho.dashboards.database.AppConfigEntity)o;
                sqlStatement.bindLong(1, appConfig2.getId());
                // Each flag maps true to 1 and false to 0, in app_config column order. For
                // example, sendCrash true binds index 4 to 1.
                sqlStatement.bindLong(2, (long)(appConfig2.getPasscodeLock() ? 1 : 0));
                sqlStatement.bindLong(3, (long)(appConfig2.getSendDiagnosticData() ? 1 : 0));
                sqlStatement.bindLong(4, (long)(appConfig2.getSendCrash() ? 1 : 0));
                sqlStatement.bindLong(5, (long)(appConfig2.getSendStats() ? 1 : 0));
                sqlStatement.bindLong(6, (long)(appConfig2.getSendAsAnon() ? 1 : 0));
                sqlStatement.bindLong(7, (long)(appConfig2.getSpotlightSearch() ? 1 : 0));
                sqlStatement.bindLong(8, (long)(appConfig2.getPushNotification() ? 1 : 0));
                sqlStatement.bindLong(9, (long)(appConfig2.getScreenshot() ? 1 : 0));
                sqlStatement.bindLong(10, (long)(appConfig2.getUseWithSiri() ? 1 : 0));
                // defaultDashboard is numeric rather than a flag, so it is bound directly with no
                // 1/0 mapping, between the useWithSiri and nightMode flags.
                sqlStatement.bindLong(11, appConfig2.getDefaultDashboard());
                sqlStatement.bindLong(12, (long)(appConfig2.getNightMode() ? 1 : 0));
                sqlStatement.bindLong(13, (long)(appConfig2.getOffline() ? 1 : 0));
                sqlStatement.bindLong(14, (long)(appConfig2.getShowDashWebView() ? 1 : 0));
                sqlStatement.bindLong(15, (long)(appConfig2.isDashWebViewEnabled() ? 1 : 0));
                break;
            }
            case 2: {
                // Binds the 19 dashboards columns. The SQL for this case is a plain INSERT, so a
                // row that conflicts with a unique or primary-key constraint aborts the statement
                // instead of replacing the stored row.
                final DashboardEntity2 dashboardEntity2 = (DashboardEntity2)o;
                sqlStatement.bindLong(1, dashboardEntity2.id);
                sqlStatement.bindLong(2, dashboardEntity2.wid);
                sqlStatement.bindLong(3, dashboardEntity2.orgId);
                sqlStatement.bindLong(4, dashboardEntity2.folderId);
                // name is bound directly with no null branch, while description, createdBy and
                // modifiedBy below each get one.
                sqlStatement.bindText(5, dashboardEntity2.name);
                final String description = dashboardEntity2.description;
                if (description == null) {
                    sqlStatement.bindNull(6);
                }
                else {
                    sqlStatement.bindText(6, description);
                }
                final String createdBy = dashboardEntity2.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(7);
                }
                else {
                    sqlStatement.bindText(7, createdBy);
                }
                final String modifiedBy = dashboardEntity2.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(8);
                }
                else {
                    sqlStatement.bindText(8, modifiedBy);
                }
                // isShared, isFavorite and hasAdminPermission become 1 or 0 at indices 9 to 11,
                // ahead of the two timestamps.
                sqlStatement.bindLong(9, (long)(dashboardEntity2.isShared ? 1 : 0));
                sqlStatement.bindLong(10, (long)(dashboardEntity2.isFavorite ? 1 : 0));
                sqlStatement.bindLong(11, (long)(dashboardEntity2.hasAdminPermission ? 1 : 0));
                sqlStatement.bindLong(12, dashboardEntity2.createdTime);
                sqlStatement.bindLong(13, dashboardEntity2.modifiedTime);
                // lastAccessedTime is a boxed Long. The null test has to come before the (long)
                // unboxing, because unboxing null throws NullPointerException.
                final Long lastAccessedTime = dashboardEntity2.lastAccessedTime;
                if (lastAccessedTime == null) {
                    sqlStatement.bindNull(14);
                }
                else {
                    sqlStatement.bindLong(14, (long)lastAccessedTime);
                }
                // zuid is a boxed Long here, bound with bindLong, while token_db and user_data
                // bind their zuid as text.
                final Long zuid = dashboardEntity2.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(15);
                }
                else {
                    sqlStatement.bindLong(15, (long)zuid);
                }
                sqlStatement.bindLong(16, (long)(dashboardEntity2.isUserPhotoExist ? 1 : 0));
                // sharedBy is the only nullable text after the flags. lastUpdatedAt and
                // isGlobalUFEnabled follow without null branches.
                final String sharedBy = dashboardEntity2.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(17);
                }
                else {
                    sqlStatement.bindText(17, sharedBy);
                }
                sqlStatement.bindLong(18, dashboardEntity2.lastUpdatedAt);
                sqlStatement.bindLong(19, (long)(dashboardEntity2.isGlobalUFEnabled ? 1 : 0));
                break;
            }
            case 3: {
                // Binds the ten dashboard_detail_cache columns. name at index 4 and
                // rawDashboardJson at index 8 are bound directly, while description, selectedTabId
                // and dashboardMetaJson may be null.
                final DashboardDetailCache dashboardDetailCache = (DashboardDetailCache)o;
                sqlStatement.bindLong(1, dashboardDetailCache.dashboardId);
                sqlStatement.bindLong(2, dashboardDetailCache.workspaceId);
                sqlStatement.bindLong(3, dashboardDetailCache.orgId);
                sqlStatement.bindText(4, dashboardDetailCache.name);
                final String description = dashboardDetailCache.description;
                if (description == null) {
                    sqlStatement.bindNull(5);
                }
                else {
                    sqlStatement.bindText(5, description);
                }
                // isTabbed is stored as 1 or 0. selectedTabId, bound next, may be null whichever
                // value isTabbed has.
                sqlStatement.bindLong(6, (long)(dashboardDetailCache.isTabbed ? 1 : 0));
                final String selectedTabId = dashboardDetailCache.selectedTabId;
                if (selectedTabId == null) {
                    sqlStatement.bindNull(7);
                }
                else {
                    sqlStatement.bindText(7, selectedTabId);
                }
                // rawDashboardJson is bound with no null branch, unlike dashboardMetaJson at index
                // 9.
                sqlStatement.bindText(8, dashboardDetailCache.rawDashboardJson);
                final String dashboardMetaJson = dashboardDetailCache.dashboardMetaJson;
                if (dashboardMetaJson == null) {
                    sqlStatement.bindNull(9);
                }
                else {
                    sqlStatement.bindText(9, dashboardMetaJson);
                }
                sqlStatement.bindLong(10, dashboardDetailCache.lastUpdatedAt);
                break;
            }
            case 4: {
                // Binds the nine dashboard_tab_layouts columns. Every text value, from tabId
                // through reportListJson, is bound directly with no null branch.
                final ZDDashboardTabLayoutEntity dashboardTabLayoutEntity = (ZDDashboardTabLayoutEntity)o;
                sqlStatement.bindLong(1, dashboardTabLayoutEntity.getParentDashboardId());
                sqlStatement.bindText(2, dashboardTabLayoutEntity.getTabId());
                sqlStatement.bindLong(3, dashboardTabLayoutEntity.getTabDashboardId());
                sqlStatement.bindText(4, dashboardTabLayoutEntity.getTitle());
                // orderIndex is bound as a long between the title and the three JSON text columns.
                sqlStatement.bindLong(5, dashboardTabLayoutEntity.getOrderIndex());
                sqlStatement.bindText(6, dashboardTabLayoutEntity.getLayoutJson());
                sqlStatement.bindText(7, dashboardTabLayoutEntity.getWebLayoutJson());
                sqlStatement.bindText(8, dashboardTabLayoutEntity.getReportListJson());
                sqlStatement.bindLong(9, dashboardTabLayoutEntity.getLastUpdatedAt());
                break;
            }
            case 5: {
                // Binds exactly as case 3, against the same dashboard_detail_cache SQL returned by
                // createQuery case 5.
                final DashboardDetailCache dashboardDetailCache = (DashboardDetailCache)o;
                sqlStatement.bindLong(1, dashboardDetailCache.dashboardId);
                sqlStatement.bindLong(2, dashboardDetailCache.workspaceId);
                sqlStatement.bindLong(3, dashboardDetailCache.orgId);
                sqlStatement.bindText(4, dashboardDetailCache.name);
                final String description = dashboardDetailCache.description;
                if (description == null) {
                    sqlStatement.bindNull(5);
                }
                else {
                    sqlStatement.bindText(5, description);
                }
                // Same 1/0 mapping for isTabbed as in case 3.
                sqlStatement.bindLong(6, (long)(dashboardDetailCache.isTabbed ? 1 : 0));
                final String selectedTabId = dashboardDetailCache.selectedTabId;
                if (selectedTabId == null) {
                    sqlStatement.bindNull(7);
                }
                else {
                    sqlStatement.bindText(7, selectedTabId);
                }
                sqlStatement.bindText(8, dashboardDetailCache.rawDashboardJson);
                final String dashboardMetaJson = dashboardDetailCache.dashboardMetaJson;
                if (dashboardMetaJson == null) {
                    sqlStatement.bindNull(9);
                }
                else {
                    sqlStatement.bindText(9, dashboardMetaJson);
                }
                sqlStatement.bindLong(10, dashboardDetailCache.lastUpdatedAt);
                break;
            }
            case 6: {
                // Binds exactly as case 4, against the same dashboard_tab_layouts SQL returned by
                // createQuery case 6.
                final ZDDashboardTabLayoutEntity dashboardTabLayoutEntity = (ZDDashboardTabLayoutEntity)o;
                sqlStatement.bindLong(1, dashboardTabLayoutEntity.getParentDashboardId());
                sqlStatement.bindText(2, dashboardTabLayoutEntity.getTabId());
                sqlStatement.bindLong(3, dashboardTabLayoutEntity.getTabDashboardId());
                sqlStatement.bindText(4, dashboardTabLayoutEntity.getTitle());
                sqlStatement.bindLong(5, dashboardTabLayoutEntity.getOrderIndex());
                sqlStatement.bindText(6, dashboardTabLayoutEntity.getLayoutJson());
                sqlStatement.bindText(7, dashboardTabLayoutEntity.getWebLayoutJson());
                sqlStatement.bindText(8, dashboardTabLayoutEntity.getReportListJson());
                sqlStatement.bindLong(9, dashboardTabLayoutEntity.getLastUpdatedAt());
                break;
            }
            case 7: {
                // Binds the five dashboard_report_data columns. configId and dashboardId come
                // first, and jsonData is the only value that can be NULL.
                final DashboardReportEntity dashboardReportEntity = (DashboardReportEntity)o;
                sqlStatement.bindLong(1, dashboardReportEntity.configId);
                sqlStatement.bindLong(2, dashboardReportEntity.dashboardId);
                // reportMetaJson is bound directly, while jsonData, the other JSON text, has a
                // null branch.
                sqlStatement.bindText(3, dashboardReportEntity.reportMetaJson);
                final String jsonData = dashboardReportEntity.jsonData;
                if (jsonData == null) {
                    sqlStatement.bindNull(4);
                }
                else {
                    sqlStatement.bindText(4, jsonData);
                }
                sqlStatement.bindLong(5, dashboardReportEntity.lastUpdatedAt);
                break;
            }
            case 8: {
                // Binds exactly as case 7, against the same dashboard_report_data SQL.
                final DashboardReportEntity dashboardReportEntity = (DashboardReportEntity)o;
                sqlStatement.bindLong(1, dashboardReportEntity.configId);
                sqlStatement.bindLong(2, dashboardReportEntity.dashboardId);
                sqlStatement.bindText(3, dashboardReportEntity.reportMetaJson);
                final String jsonData = dashboardReportEntity.jsonData;
                if (jsonData == null) {
                    sqlStatement.bindNull(4);
                }
                else {
                    sqlStatement.bindText(4, jsonData);
                }
                sqlStatement.bindLong(5, dashboardReportEntity.lastUpdatedAt);
                break;
            }
            case 9: {
                // Binds the eight folder_entries columns. getEntryId fills the column named id and
                // getWorkspaceId fills wid, so the column names differ from the getter names.
                final FolderEntryEntity folderEntryEntity = (FolderEntryEntity)o;
                sqlStatement.bindLong(1, folderEntryEntity.getEntryId());
                sqlStatement.bindLong(2, folderEntryEntity.getWorkspaceId());
                sqlStatement.bindLong(3, folderEntryEntity.getLastAccessTime());
                // folderId is a boxed Long that may be null, and it is checked before unboxing.
                // The other values are bound without null branches.
                final Long folderId = folderEntryEntity.getFolderId();
                if (folderId == null) {
                    sqlStatement.bindNull(4);
                }
                else {
                    sqlStatement.bindLong(4, (long)folderId);
                }
                sqlStatement.bindText(5, folderEntryEntity.getFolderName());
                sqlStatement.bindText(6, folderEntryEntity.getFolderDesc());
                sqlStatement.bindLong(7, folderEntryEntity.getFolderIndex());
                // isDefault is stored as 1 or 0 in the last placeholder.
                sqlStatement.bindLong(8, (long)(folderEntryEntity.isDefault() ? 1 : 0));
                break;
            }
            case 10: {
                // Binds the 14 organizations columns. getOrganizationId fills the id column, and
                // the four text values (name, ownedBy, role, restrictedOperations) have no null
                // branches.
                final OrganizationEntity organizationEntity = (OrganizationEntity)o;
                sqlStatement.bindLong(1, organizationEntity.getOrganizationId());
                sqlStatement.bindText(2, organizationEntity.getName());
                sqlStatement.bindText(3, organizationEntity.getOwnedBy());
                // encryptionEnabled and isDefault, then indices 8 to 11 further down, map true to
                // 1 and false to 0.
                sqlStatement.bindLong(4, (long)(organizationEntity.getEncryptionEnabled() ? 1 : 0));
                sqlStatement.bindLong(5, (long)(organizationEntity.isDefault() ? 1 : 0));
                sqlStatement.bindText(6, organizationEntity.getRole());
                sqlStatement.bindText(7, organizationEntity.getRestrictedOperations());
                sqlStatement.bindLong(8, (long)(organizationEntity.getExportDisabled() ? 1 : 0));
                sqlStatement.bindLong(9, (long)(organizationEntity.getScreenshotDisabled() ? 1 : 0));
                sqlStatement.bindLong(10, (long)(organizationEntity.getPivotWebViewEnabled() ? 1 : 0));
                sqlStatement.bindLong(11, (long)(organizationEntity.getTableWebViewEnabled() ? 1 : 0));
                // sortOrder, createdAt and updatedAt close the row as plain longs at indices 12 to
                // 14.
                sqlStatement.bindLong(12, organizationEntity.getSortOrder());
                sqlStatement.bindLong(13, organizationEntity.getCreatedAt());
                sqlStatement.bindLong(14, organizationEntity.getUpdatedAt());
                break;
            }
            case 11: {
                // Binds the 20 workspaces columns. The entityId field fills the column named id,
                // and the layout mirrors dashboards but has no folderId or wid.
                final WorkspaceEntity2 workspaceEntity2 = (WorkspaceEntity2)o;
                sqlStatement.bindLong(1, workspaceEntity2.entityId);
                sqlStatement.bindLong(2, workspaceEntity2.orgId);
                sqlStatement.bindText(3, workspaceEntity2.name);
                final String description = workspaceEntity2.description;
                if (description == null) {
                    sqlStatement.bindNull(4);
                }
                else {
                    sqlStatement.bindText(4, description);
                }
                final String createdBy = workspaceEntity2.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(5);
                }
                else {
                    sqlStatement.bindText(5, createdBy);
                }
                final String modifiedBy = workspaceEntity2.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(6);
                }
                else {
                    sqlStatement.bindText(6, modifiedBy);
                }
                sqlStatement.bindLong(7, (long)(workspaceEntity2.isShared ? 1 : 0));
                sqlStatement.bindLong(8, (long)(workspaceEntity2.isFavorite ? 1 : 0));
                sqlStatement.bindLong(9, workspaceEntity2.createdTime);
                sqlStatement.bindLong(10, workspaceEntity2.modifiedTime);
                // lastAccessedTime and zuid are boxed Longs, each checked for null before
                // unboxing.
                final Long lastAccessedTime = workspaceEntity2.lastAccessedTime;
                if (lastAccessedTime == null) {
                    sqlStatement.bindNull(11);
                }
                else {
                    sqlStatement.bindLong(11, (long)lastAccessedTime);
                }
                final Long zuid = workspaceEntity2.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(12);
                }
                else {
                    sqlStatement.bindLong(12, (long)zuid);
                }
                sqlStatement.bindLong(13, (long)(workspaceEntity2.isUserPhotoExist ? 1 : 0));
                final String sharedBy = workspaceEntity2.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(14);
                }
                else {
                    sqlStatement.bindText(14, sharedBy);
                }
                sqlStatement.bindLong(15, workspaceEntity2.lastUpdatedAt);
                // department, connectorName and defaultView are trailing nullable text columns,
                // each bound as NULL when absent.
                final String department = workspaceEntity2.department;
                if (department == null) {
                    sqlStatement.bindNull(16);
                }
                else {
                    sqlStatement.bindText(16, department);
                }
                final String connectorName = workspaceEntity2.connectorName;
                if (connectorName == null) {
                    sqlStatement.bindNull(17);
                }
                else {
                    sqlStatement.bindText(17, connectorName);
                }
                final String defaultView = workspaceEntity2.defaultView;
                if (defaultView == null) {
                    sqlStatement.bindNull(18);
                }
                else {
                    sqlStatement.bindText(18, defaultView);
                }
                // isGallery and isDefault close the row as 1 or 0 at indices 19 and 20.
                sqlStatement.bindLong(19, (long)(workspaceEntity2.isGallery ? 1 : 0));
                sqlStatement.bindLong(20, (long)(workspaceEntity2.isDefault ? 1 : 0));
                break;
            }
            case 12: {
                // Binds exactly as case 2, against the same dashboards SQL returned by createQuery
                // case 12.
                final DashboardEntity2 dashboardEntity2 = (DashboardEntity2)o;
                sqlStatement.bindLong(1, dashboardEntity2.id);
                sqlStatement.bindLong(2, dashboardEntity2.wid);
                sqlStatement.bindLong(3, dashboardEntity2.orgId);
                sqlStatement.bindLong(4, dashboardEntity2.folderId);
                sqlStatement.bindText(5, dashboardEntity2.name);
                final String description = dashboardEntity2.description;
                if (description == null) {
                    sqlStatement.bindNull(6);
                }
                else {
                    sqlStatement.bindText(6, description);
                }
                final String createdBy = dashboardEntity2.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(7);
                }
                else {
                    sqlStatement.bindText(7, createdBy);
                }
                final String modifiedBy = dashboardEntity2.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(8);
                }
                else {
                    sqlStatement.bindText(8, modifiedBy);
                }
                sqlStatement.bindLong(9, (long)(dashboardEntity2.isShared ? 1 : 0));
                sqlStatement.bindLong(10, (long)(dashboardEntity2.isFavorite ? 1 : 0));
                sqlStatement.bindLong(11, (long)(dashboardEntity2.hasAdminPermission ? 1 : 0));
                sqlStatement.bindLong(12, dashboardEntity2.createdTime);
                sqlStatement.bindLong(13, dashboardEntity2.modifiedTime);
                final Long lastAccessedTime = dashboardEntity2.lastAccessedTime;
                if (lastAccessedTime == null) {
                    sqlStatement.bindNull(14);
                }
                else {
                    sqlStatement.bindLong(14, (long)lastAccessedTime);
                }
                final Long zuid = dashboardEntity2.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(15);
                }
                else {
                    sqlStatement.bindLong(15, (long)zuid);
                }
                sqlStatement.bindLong(16, (long)(dashboardEntity2.isUserPhotoExist ? 1 : 0));
                final String sharedBy = dashboardEntity2.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(17);
                }
                else {
                    sqlStatement.bindText(17, sharedBy);
                }
                sqlStatement.bindLong(18, dashboardEntity2.lastUpdatedAt);
                sqlStatement.bindLong(19, (long)(dashboardEntity2.isGlobalUFEnabled ? 1 : 0));
                break;
            }
            case 13: {
                // Index 1 receives the constant 0, not a field of the entity, so every write
                // through this case targets id 0. Only revision comes from the object.
                final GalleryCatalogRevision galleryCatalogRevision = (GalleryCatalogRevision)o;
                sqlStatement.bindLong(1, 0L);
                sqlStatement.bindLong(2, galleryCatalogRevision.revision);
                break;
            }
            case 14: {
                // Binds exactly as case 10, against the same organizations SQL returned by
                // createQuery case 14.
                final OrganizationEntity organizationEntity = (OrganizationEntity)o;
                sqlStatement.bindLong(1, organizationEntity.getOrganizationId());
                sqlStatement.bindText(2, organizationEntity.getName());
                sqlStatement.bindText(3, organizationEntity.getOwnedBy());
                sqlStatement.bindLong(4, (long)(organizationEntity.getEncryptionEnabled() ? 1 : 0));
                sqlStatement.bindLong(5, (long)(organizationEntity.isDefault() ? 1 : 0));
                sqlStatement.bindText(6, organizationEntity.getRole());
                sqlStatement.bindText(7, organizationEntity.getRestrictedOperations());
                sqlStatement.bindLong(8, (long)(organizationEntity.getExportDisabled() ? 1 : 0));
                sqlStatement.bindLong(9, (long)(organizationEntity.getScreenshotDisabled() ? 1 : 0));
                sqlStatement.bindLong(10, (long)(organizationEntity.getPivotWebViewEnabled() ? 1 : 0));
                sqlStatement.bindLong(11, (long)(organizationEntity.getTableWebViewEnabled() ? 1 : 0));
                sqlStatement.bindLong(12, organizationEntity.getSortOrder());
                sqlStatement.bindLong(13, organizationEntity.getCreatedAt());
                sqlStatement.bindLong(14, organizationEntity.getUpdatedAt());
                break;
            }
            case 15: {
                // Binds the 21 reports columns. This table's SQL is INSERT OR REPLACE, so a
                // conflicting row is overwritten.
                final ReportEntity2 reportEntity2 = (ReportEntity2)o;
                sqlStatement.bindLong(1, reportEntity2.id);
                sqlStatement.bindLong(2, reportEntity2.wid);
                // did is a nullable Long and is checked before unboxing. folderId at index 4 is
                // bound directly.
                final Long did = reportEntity2.did;
                if (did == null) {
                    sqlStatement.bindNull(3);
                }
                else {
                    sqlStatement.bindLong(3, (long)did);
                }
                sqlStatement.bindLong(4, reportEntity2.folderId);
                sqlStatement.bindText(5, reportEntity2.name);
                final String description = reportEntity2.description;
                if (description == null) {
                    sqlStatement.bindNull(6);
                }
                else {
                    sqlStatement.bindText(6, description);
                }
                final String createdBy = reportEntity2.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(7);
                }
                else {
                    sqlStatement.bindText(7, createdBy);
                }
                final String modifiedBy = reportEntity2.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(8);
                }
                else {
                    sqlStatement.bindText(8, modifiedBy);
                }
                sqlStatement.bindLong(9, reportEntity2.createdTime);
                sqlStatement.bindLong(10, reportEntity2.modifiedTime);
                // type is bound directly as text with no null branch, unlike graphType and
                // graphSubType at indices 20 and 21.
                sqlStatement.bindText(11, reportEntity2.type);
                sqlStatement.bindLong(12, (long)(reportEntity2.isFavorite ? 1 : 0));
                sqlStatement.bindLong(13, (long)(reportEntity2.isShared ? 1 : 0));
                sqlStatement.bindLong(14, (long)(reportEntity2.hasAdminPermission ? 1 : 0));
                final String sharedBy = reportEntity2.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(15);
                }
                else {
                    sqlStatement.bindText(15, sharedBy);
                }
                final String data = reportEntity2.data;
                if (data == null) {
                    sqlStatement.bindNull(16);
                }
                else {
                    sqlStatement.bindText(16, data);
                }
                // lastAccessedTime is bound here as a plain long with no null branch, while
                // dashboards and workspaces treat it as a nullable Long.
                sqlStatement.bindLong(17, reportEntity2.lastAccessedTime);
                sqlStatement.bindLong(18, reportEntity2.lastUpdatedAt);
                // orgId sits at index 19, near the end of the reports column list rather than
                // beside wid as in the other tables, so its position must follow the SQL order.
                sqlStatement.bindLong(19, reportEntity2.orgId);
                final String graphType = reportEntity2.graphType;
                if (graphType == null) {
                    sqlStatement.bindNull(20);
                }
                else {
                    sqlStatement.bindText(20, graphType);
                }
                final String graphSubType = reportEntity2.graphSubType;
                if (graphSubType == null) {
                    sqlStatement.bindNull(21);
                    // The early break skips the bindText for index 21 when graphSubType is null.
                    break;
                }
                sqlStatement.bindText(21, graphSubType);
                break;
            }
            case 16: {
                // Binds exactly as case 11, against the same workspaces SQL returned by
                // createQuery case 16.
                final WorkspaceEntity2 workspaceEntity2 = (WorkspaceEntity2)o;
                sqlStatement.bindLong(1, workspaceEntity2.entityId);
                sqlStatement.bindLong(2, workspaceEntity2.orgId);
                sqlStatement.bindText(3, workspaceEntity2.name);
                final String description = workspaceEntity2.description;
                if (description == null) {
                    sqlStatement.bindNull(4);
                }
                else {
                    sqlStatement.bindText(4, description);
                }
                final String createdBy = workspaceEntity2.createdBy;
                if (createdBy == null) {
                    sqlStatement.bindNull(5);
                }
                else {
                    sqlStatement.bindText(5, createdBy);
                }
                final String modifiedBy = workspaceEntity2.modifiedBy;
                if (modifiedBy == null) {
                    sqlStatement.bindNull(6);
                }
                else {
                    sqlStatement.bindText(6, modifiedBy);
                }
                sqlStatement.bindLong(7, (long)(workspaceEntity2.isShared ? 1 : 0));
                sqlStatement.bindLong(8, (long)(workspaceEntity2.isFavorite ? 1 : 0));
                sqlStatement.bindLong(9, workspaceEntity2.createdTime);
                sqlStatement.bindLong(10, workspaceEntity2.modifiedTime);
                final Long lastAccessedTime = workspaceEntity2.lastAccessedTime;
                if (lastAccessedTime == null) {
                    sqlStatement.bindNull(11);
                }
                else {
                    sqlStatement.bindLong(11, (long)lastAccessedTime);
                }
                final Long zuid = workspaceEntity2.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(12);
                }
                else {
                    sqlStatement.bindLong(12, (long)zuid);
                }
                sqlStatement.bindLong(13, (long)(workspaceEntity2.isUserPhotoExist ? 1 : 0));
                final String sharedBy = workspaceEntity2.sharedBy;
                if (sharedBy == null) {
                    sqlStatement.bindNull(14);
                }
                else {
                    sqlStatement.bindText(14, sharedBy);
                }
                sqlStatement.bindLong(15, workspaceEntity2.lastUpdatedAt);
                final String department = workspaceEntity2.department;
                if (department == null) {
                    sqlStatement.bindNull(16);
                }
                else {
                    sqlStatement.bindText(16, department);
                }
                final String connectorName = workspaceEntity2.connectorName;
                if (connectorName == null) {
                    sqlStatement.bindNull(17);
                }
                else {
                    sqlStatement.bindText(17, connectorName);
                }
                final String defaultView = workspaceEntity2.defaultView;
                if (defaultView == null) {
                    sqlStatement.bindNull(18);
                }
                else {
                    sqlStatement.bindText(18, defaultView);
                }
                sqlStatement.bindLong(19, (long)(workspaceEntity2.isGallery ? 1 : 0));
                sqlStatement.bindLong(20, (long)(workspaceEntity2.isDefault ? 1 : 0));
                break;
            }
            default: {
                // Reached for any switchIndex outside 0 to 16. It binds the 11 user_data columns,
                // and every text field from zuid through profileUrl has a null branch.
                final AccountInfo accountInfo = (AccountInfo)o;
                final String zuid = accountInfo.zuid;
                if (zuid == null) {
                    sqlStatement.bindNull(1);
                }
                else {
                    sqlStatement.bindText(1, zuid);
                }
                final String primaryEmail = accountInfo.primaryEmail;
                if (primaryEmail == null) {
                    sqlStatement.bindNull(2);
                }
                else {
                    sqlStatement.bindText(2, primaryEmail);
                }
                final String lastName = accountInfo.lastName;
                if (lastName == null) {
                    sqlStatement.bindNull(3);
                }
                else {
                    sqlStatement.bindText(3, lastName);
                }
                final String firstName = accountInfo.firstName;
                if (firstName == null) {
                    sqlStatement.bindNull(4);
                }
                else {
                    sqlStatement.bindText(4, firstName);
                }
                final String gender = accountInfo.gender;
                if (gender == null) {
                    sqlStatement.bindNull(5);
                }
                else {
                    sqlStatement.bindText(5, gender);
                }
                final String displayName = accountInfo.displayName;
                if (displayName == null) {
                    sqlStatement.bindNull(6);
                }
                else {
                    sqlStatement.bindText(6, displayName);
                }
                final String location = accountInfo.location;
                if (location == null) {
                    sqlStatement.bindNull(7);
                }
                else {
                    sqlStatement.bindText(7, location);
                }
                final String timezone = accountInfo.timezone;
                if (timezone == null) {
                    sqlStatement.bindNull(8);
                }
                else {
                    sqlStatement.bindText(8, timezone);
                }
                final String accountsUrl = accountInfo.accountsUrl;
                if (accountsUrl == null) {
                    sqlStatement.bindNull(9);
                }
                else {
                    sqlStatement.bindText(9, accountsUrl);
                }
                // appVersion is the only numeric column in user_data and the only value here with
                // no null branch. It is widened to long for bindLong at index 10.
                sqlStatement.bindLong(10, (long)accountInfo.appVersion);
                final String profileUrl = accountInfo.profileUrl;
                if (profileUrl == null) {
                    sqlStatement.bindNull(11);
                    // The break in the null branch skips the bindText for profileUrl at index 11.
                    break;
                }
                sqlStatement.bindText(11, profileUrl);
                break;
            }
        }
    }
    
    /**
     * Returns the SQL for the same switchIndex that bind uses. Each string's column list and count
     * of ? marks is the contract bind follows: token_db, for example, lists five columns, matching
     * bind indices 1 to 5. user_data, token_db, app_config, folder_entries and reports use INSERT
     * OR REPLACE, and the rest use plain INSERT.
     */
    @Override
    public final String createQuery() {
        switch (this.switchIndex) {
            // Although default is written first, Java matches the case labels before falling back
            // to default. This string is therefore returned only for values not listed below, the
            // same values that reach bind's AccountInfo branch.
            default: {
                return "INSERT OR REPLACE INTO `user_data` (`zuid`,`primaryEmail`,`lastName`,`firstName`,`gender`,`displayName`,`location`,`timezone`,`accountsUrl`,`appVersion`,`profileUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: {
                // Five columns, bound at indices 1 to 5 by bind case 0. With OR REPLACE, a
                // conflicting token row is overwritten rather than rejected.
                return "INSERT OR REPLACE INTO `token_db` (`zuid`,`scopes`,`token`,`validUpto`,`type`) VALUES (?,?,?,?,?)";
            }
            case 1: {
                return "INSERT OR REPLACE INTO `app_config` (`id`,`passcodeLock`,`sendDiagnosticData`,`sendCrash`,`sendStats`,`sendAsAnon`,`spotlightSearch`,`pushNotification`,`screenshot`,`useWithSiri`,`defaultDashboard`,`nightMode`,`offline`,`showDashWebView`,`isDashWebViewEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 2: {
                return "INSERT INTO `dashboards` (`id`,`wid`,`orgId`,`folderId`,`name`,`description`,`createdBy`,`modifiedBy`,`isShared`,`isFavorite`,`hasAdminPermission`,`createdTime`,`modifiedTime`,`lastAccessedTime`,`zuid`,`isUserPhotoExist`,`sharedBy`,`lastUpdatedAt`,`isGlobalUFEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 3: {
                return "INSERT INTO `dashboard_detail_cache` (`dashboardId`,`workspaceId`,`orgId`,`name`,`description`,`isTabbed`,`selectedTabId`,`rawDashboardJson`,`dashboardMetaJson`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
            case 4: {
                return "INSERT INTO `dashboard_tab_layouts` (`parentDashboardId`,`tabId`,`tabDashboardId`,`title`,`orderIndex`,`layoutJson`,`webLayoutJson`,`reportListJson`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
            case 5: {
                return "INSERT INTO `dashboard_detail_cache` (`dashboardId`,`workspaceId`,`orgId`,`name`,`description`,`isTabbed`,`selectedTabId`,`rawDashboardJson`,`dashboardMetaJson`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
            case 6: {
                return "INSERT INTO `dashboard_tab_layouts` (`parentDashboardId`,`tabId`,`tabDashboardId`,`title`,`orderIndex`,`layoutJson`,`webLayoutJson`,`reportListJson`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
            case 7: {
                return "INSERT INTO `dashboard_report_data` (`configId`,`dashboardId`,`reportMetaJson`,`jsonData`,`lastUpdatedAt`) VALUES (?,?,?,?,?)";
            }
            case 8: {
                return "INSERT INTO `dashboard_report_data` (`configId`,`dashboardId`,`reportMetaJson`,`jsonData`,`lastUpdatedAt`) VALUES (?,?,?,?,?)";
            }
            case 9: {
                // The id and wid columns receive the entry id and the workspace id from bind case
                // 9.
                return "INSERT OR REPLACE INTO `folder_entries` (`id`,`wid`,`lastAccessTime`,`folderId`,`folderName`,`folderDesc`,`folderIndex`,`isDefault`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 10: {
                return "INSERT INTO `organizations` (`id`,`name`,`ownedBy`,`encryptionEnabled`,`isDefault`,`role`,`restrictedOperations`,`exportDisabled`,`screenshotDisabled`,`pivotWebViewEnabled`,`tableWebViewEnabled`,`sortOrder`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 11: {
                return "INSERT INTO `workspaces` (`id`,`orgId`,`name`,`description`,`createdBy`,`modifiedBy`,`isShared`,`isFavorite`,`createdTime`,`modifiedTime`,`lastAccessedTime`,`zuid`,`isUserPhotoExist`,`sharedBy`,`lastUpdatedAt`,`department`,`connectorName`,`defaultView`,`isGallery`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 12: {
                return "INSERT INTO `dashboards` (`id`,`wid`,`orgId`,`folderId`,`name`,`description`,`createdBy`,`modifiedBy`,`isShared`,`isFavorite`,`hasAdminPermission`,`createdTime`,`modifiedTime`,`lastAccessedTime`,`zuid`,`isUserPhotoExist`,`sharedBy`,`lastUpdatedAt`,`isGlobalUFEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 13: {
                // Two columns, and bind case 13 always sends 0 for id.
                return "INSERT INTO `gallery_catalog_revision` (`id`,`revision`) VALUES (?,?)";
            }
            case 14: {
                return "INSERT INTO `organizations` (`id`,`name`,`ownedBy`,`encryptionEnabled`,`isDefault`,`role`,`restrictedOperations`,`exportDisabled`,`screenshotDisabled`,`pivotWebViewEnabled`,`tableWebViewEnabled`,`sortOrder`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 15: {
                // The 21 columns here are matched in order by bind case 15, ending with graphType
                // and graphSubType.
                return "INSERT OR REPLACE INTO `reports` (`id`,`wid`,`did`,`folderId`,`name`,`description`,`createdBy`,`modifiedBy`,`createdTime`,`modifiedTime`,`type`,`isFavorite`,`isShared`,`hasAdminPermission`,`sharedBy`,`data`,`lastAccessedTime`,`lastUpdatedAt`,`orgId`,`graphType`,`graphSubType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 16: {
                // Same 20-column workspaces insert as case 11, bound by bind case 16.
                return "INSERT INTO `workspaces` (`id`,`orgId`,`name`,`description`,`createdBy`,`modifiedBy`,`isShared`,`isFavorite`,`createdTime`,`modifiedTime`,`lastAccessedTime`,`zuid`,`isUserPhotoExist`,`sharedBy`,`lastUpdatedAt`,`department`,`connectorName`,`defaultView`,`isGallery`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }
}
