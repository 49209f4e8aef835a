/*
 * Packs many unrelated one-argument lambdas into one Function1 class. The kind given to the
 * constructor picks the branch, and invoke casts its argument to that branch's type and runs it.
 * The branches do one of these: read a property or build a small list from a model object, build
 * an updated filter status, run one SQL statement on a SQLiteConnection, pass a layout scope to a
 * layout helper, or do nothing and return Unit. Each database branch closes its statement on
 * success and on failure. No branch keeps state between calls, so one instance can be reused
 * freely.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetScope;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryShellsKt;
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryUiAction;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

public final class SwitchFunction2 implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 each have their own case; any other value, negative
     * ones included, runs the default branch.
     */
    public final int kind;

    public SwitchFunction2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // Declared once and shared: labels is used by kinds 4, 5 and 17, and names by kind 14.
        String[] labels;
        List names;
        switch (this.kind) {
            case 0:
                DrillColumnGroup field = (DrillColumnGroup) it;
                // ZDDrillDownBySheet's lazy-list key of a table group ({ it.key }).
                return field.getKey();
            case 1:
                ZDChartSeries series = (ZDChartSeries) it;
                // Kinds 1 and 2 return the series' threshold-label value and y index, boxed for
                // Function1.
                return series.getHasThresholdLabel();
            case 2:
                ZDChartSeries indexedSeries = (ZDChartSeries) it;
                return indexedSeries.getYIndex();
            case 3:
                ConstraintLayoutScope scope = (ConstraintLayoutScope) it;
                // The scope is not used; the branch only yields Unit.
                return Unit.INSTANCE;
            case 4:
                FilterOption option = (FilterOption) it;
                // Kinds 4 and 5 run the same code: a list view over a new two-item array, display
                // name first and payload value second, so its size stays fixed at two.
                labels = new String[]{option.getDisplayName(), option.getPayloadValue()};
                return kotlin.collections.ArraysKt.asList(labels);
            case 5:
                FilterOption secondOption = (FilterOption) it;
                labels = new String[]{secondOption.getDisplayName(), secondOption.getPayloadValue()};
                return kotlin.collections.ArraysKt.asList(labels);
            case 6:
                ValueStatus status = (ValueStatus) it;
                // Kind 6 returns a new ValueStatus built through copy$default, with a new filter
                // state built the same way. The status passed in is left as it was.
                // Masks 23 and 63: only the filter state changes; in it isLoading becomes true and
                // errorMessage null.
                FilterOptionsState fs = status.getFilterState();
                // getFilterState() is dereferenced for fs.copy, so a null filter state throws
                // NullPointerException here.
                return new ValueStatus(status.getAppliedValue(), status.getEditedValue(), status.isEditing(),
                        fs.copy(fs.getOptions(), fs.getSelectedOptions(), fs.getVisibleOptions(), fs.getNextOffset(), fs.getPageSize(), fs.getQuery(), true, null), status.getStatus());
            case 7:
                FolderMeta folder = (FolderMeta) it;
                return folder.getName();
            case 8:
                ZDFolderEditorResult result = (ZDFolderEditorResult) it;
                // The folder editor preview's onResult = { _ -> } (ZDFolderEditorSheet.kt).
                return Unit.INSTANCE;
            case 9: {
                SQLiteConnection db = (SQLiteConnection) it;
                // Kinds 9 and 11 run the same query for the revision in the row with id 0 and
                // return it as a Long. The result is null when no row matches or the column holds
                // SQL NULL.
                SQLiteStatement _stmt = db.prepare("SELECT revision FROM gallery_catalog_revision WHERE id = 0");
                try {
                    // step() moves to the first row and returns false when there is none; isNull
                    // is checked before getLong, so a stored NULL yields null rather than a
                    // number.
                    Long revision = _stmt.step() && !_stmt.isNull(0) ? Long.valueOf(_stmt.getLong(0)) : null;
                    // Closing before the return releases the statement on the normal path.
                    _stmt.close();
                    return revision;
                } catch (Throwable t) {
                    // On any failure the statement is closed too, and the same Throwable is
                    // rethrown unchanged, so a failed query never leaves it open.
                    _stmt.close();
                    throw t;
                }
            }
            case 10: {
                SQLiteConnection db = (SQLiteConnection) it;
                // Kind 10 removes every row from workspaces. step only executes the
                // statement, and its result is ignored.
                SQLiteStatement _stmt = db.prepare("DELETE FROM workspaces");
                try {
                    _stmt.step();
                    _stmt.close();
                    // Unit comes back only after the delete has run and the statement is closed.
                    return Unit.INSTANCE;
                } catch (Throwable t) {
                    _stmt.close();
                    throw t;
                }
            }
            case 11: {
                SQLiteConnection db = (SQLiteConnection) it;
                // Same query, null handling and closing rules as kind 9.
                SQLiteStatement _stmt = db.prepare("SELECT revision FROM gallery_catalog_revision WHERE id = 0");
                try {
                    Long revision = _stmt.step() && !_stmt.isNull(0) ? Long.valueOf(_stmt.getLong(0)) : null;
                    _stmt.close();
                    return revision;
                } catch (Throwable t) {
                    _stmt.close();
                    throw t;
                }
            }
            case 12: {
                SQLiteConnection db = (SQLiteConnection) it;
                // Reads every gallery workspace (isGallery = 1) in rowid order, one
                // WorkspaceEntity2 per row; when no rows match, the result is an empty list.
                SQLiteStatement _stmt = db.prepare("SELECT * FROM workspaces WHERE isGallery = 1 ORDER BY rowid");
                try {
                    // Column positions are looked up by name once, before the loop, so the column
                    // order of SELECT * does not matter. getColumnIndexOrThrow throws when a
                    // column is absent, so a table lacking any of these twenty columns fails
                    // before any row is read.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfOrgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orgId");
                    int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                    int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                    int _columnIndexOfModifiedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifiedBy");
                    int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
                    int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
                    int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdTime");
                    int _columnIndexOfModifiedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifiedTime");
                    int _columnIndexOfLastAccessedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastAccessedTime");
                    int _columnIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
                    int _columnIndexOfIsUserPhotoExist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserPhotoExist");
                    int _columnIndexOfSharedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedBy");
                    int _columnIndexOfLastUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedAt");
                    int _columnIndexOfDepartment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "department");
                    int _columnIndexOfConnectorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectorName");
                    int _columnIndexOfDefaultView = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultView");
                    int _columnIndexOfIsGallery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGallery");
                    int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
                    List<WorkspaceEntity2> _result = new ArrayList<>();
                    // Each step() advances one row and returns false after the last one, which
                    // ends the loop.
                    while (_stmt.step()) {
                        long _tmpId = _stmt.getLong(_columnIndexOfId);
                        long _tmpOrgId = _stmt.getLong(_columnIndexOfOrgId);
                        // name is read as always present. description, createdBy, modifiedBy and
                        // the other nullable text columns are checked with isNull first, and SQL
                        // NULL becomes Java null.
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        String _tmpDescription = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription);
                        String _tmpCreatedBy = _stmt.isNull(_columnIndexOfCreatedBy) ? null : _stmt.getText(_columnIndexOfCreatedBy);
                        String _tmpModifiedBy = _stmt.isNull(_columnIndexOfModifiedBy) ? null : _stmt.getText(_columnIndexOfModifiedBy);
                        // Booleans are stored as integers; the value is narrowed to int and any
                        // non-zero value means true, so 1 gives true and 0 false.
                        boolean _tmpIsShared = ((int) _stmt.getLong(_columnIndexOfIsShared)) != 0;
                        boolean _tmpIsFavorite = ((int) _stmt.getLong(_columnIndexOfIsFavorite)) != 0;
                        long _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime);
                        long _tmpModifiedTime = _stmt.getLong(_columnIndexOfModifiedTime);
                        // lastAccessedTime and zuid are the only nullable numbers here, so they
                        // are boxed as Long; the created, modified and lastUpdatedAt times stay
                        // primitive long.
                        Long _tmpLastAccessedTime = _stmt.isNull(_columnIndexOfLastAccessedTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfLastAccessedTime));
                        Long _tmpZuid = _stmt.isNull(_columnIndexOfZuid) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfZuid));
                        boolean _tmpIsUserPhotoExist = ((int) _stmt.getLong(_columnIndexOfIsUserPhotoExist)) != 0;
                        String _tmpSharedBy = _stmt.isNull(_columnIndexOfSharedBy) ? null : _stmt.getText(_columnIndexOfSharedBy);
                        long _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt);
                        String _tmpDepartment = _stmt.isNull(_columnIndexOfDepartment) ? null : _stmt.getText(_columnIndexOfDepartment);
                        String _tmpConnectorName = _stmt.isNull(_columnIndexOfConnectorName) ? null : _stmt.getText(_columnIndexOfConnectorName);
                        String _tmpDefaultView = _stmt.isNull(_columnIndexOfDefaultView) ? null : _stmt.getText(_columnIndexOfDefaultView);
                        // Arguments follow WorkspaceEntity2's parameter order; isGallery and
                        // isDefault are read inline as the last two values.
                        WorkspaceEntity2 workspaceEntity = new WorkspaceEntity2(_tmpId, _tmpOrgId, _tmpName, _tmpDescription, _tmpCreatedBy, _tmpModifiedBy, _tmpIsShared, _tmpIsFavorite, _tmpCreatedTime, _tmpModifiedTime, _tmpLastAccessedTime, _tmpZuid, _tmpIsUserPhotoExist, _tmpSharedBy, _tmpLastUpdatedAt, _tmpDepartment, _tmpConnectorName, _tmpDefaultView, ((int) _stmt.getLong(_columnIndexOfIsGallery)) != 0, ((int) _stmt.getLong(_columnIndexOfIsDefault)) != 0);
                        // Rows are appended in query order, so the list keeps rowid order.
                        _result.add(workspaceEntity);
                    }
                    _stmt.close();
                    return _result;
                } catch (Throwable t) {
                    _stmt.close();
                    throw t;
                }
            }
            case 13: {
                SQLiteConnection db = (SQLiteConnection) it;
                // Reads every dashboard in rowid order, with no filter, into a list of
                // DashboardEntity2. It uses the same NULL, boolean and empty-result rules as kind
                // 12.
                SQLiteStatement _stmt = db.prepare("SELECT * FROM dashboards ORDER BY rowid");
                try {
                    // All nineteen column positions are resolved by name before the loop, so a
                    // missing column throws before any row is read.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfWid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wid");
                    int _columnIndexOfOrgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orgId");
                    int _columnIndexOfFolderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderId");
                    int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                    int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                    int _columnIndexOfModifiedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifiedBy");
                    int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
                    int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
                    int _columnIndexOfHasAdminPermission = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasAdminPermission");
                    int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdTime");
                    int _columnIndexOfModifiedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifiedTime");
                    int _columnIndexOfLastAccessedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastAccessedTime");
                    int _columnIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
                    int _columnIndexOfIsUserPhotoExist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUserPhotoExist");
                    int _columnIndexOfSharedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedBy");
                    int _columnIndexOfLastUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedAt");
                    int _columnIndexOfIsGlobalUFEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGlobalUFEnabled");
                    List<DashboardEntity2> _result = new ArrayList<>();
                    while (_stmt.step()) {
                        long _tmpId = _stmt.getLong(_columnIndexOfId);
                        long _tmpWid = _stmt.getLong(_columnIndexOfWid);
                        long _tmpOrgId = _stmt.getLong(_columnIndexOfOrgId);
                        long _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        String _tmpDescription = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription);
                        String _tmpCreatedBy = _stmt.isNull(_columnIndexOfCreatedBy) ? null : _stmt.getText(_columnIndexOfCreatedBy);
                        String _tmpModifiedBy = _stmt.isNull(_columnIndexOfModifiedBy) ? null : _stmt.getText(_columnIndexOfModifiedBy);
                        boolean _tmpIsShared = ((int) _stmt.getLong(_columnIndexOfIsShared)) != 0;
                        boolean _tmpIsFavorite = ((int) _stmt.getLong(_columnIndexOfIsFavorite)) != 0;
                        boolean _tmpHasAdminPermission = ((int) _stmt.getLong(_columnIndexOfHasAdminPermission)) != 0;
                        long _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime);
                        long _tmpModifiedTime = _stmt.getLong(_columnIndexOfModifiedTime);
                        Long _tmpLastAccessedTime = _stmt.isNull(_columnIndexOfLastAccessedTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfLastAccessedTime));
                        Long _tmpZuid = _stmt.isNull(_columnIndexOfZuid) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfZuid));
                        boolean _tmpIsUserPhotoExist = ((int) _stmt.getLong(_columnIndexOfIsUserPhotoExist)) != 0;
                        String _tmpSharedBy = _stmt.isNull(_columnIndexOfSharedBy) ? null : _stmt.getText(_columnIndexOfSharedBy);
                        // lastUpdatedAt and isGlobalUFEnabled are read inline as the last two
                        // constructor arguments, in DashboardEntity2's parameter order.
                        DashboardEntity2 dashboardEntity = new DashboardEntity2(_tmpId, _tmpWid, _tmpOrgId, _tmpFolderId, _tmpName, _tmpDescription, _tmpCreatedBy, _tmpModifiedBy, _tmpIsShared, _tmpIsFavorite, _tmpHasAdminPermission, _tmpCreatedTime, _tmpModifiedTime, _tmpLastAccessedTime, _tmpZuid, _tmpIsUserPhotoExist, _tmpSharedBy, _stmt.getLong(_columnIndexOfLastUpdatedAt), ((int) _stmt.getLong(_columnIndexOfIsGlobalUFEnabled)) != 0);
                        _result.add(dashboardEntity);
                    }
                    // Reached once step() returns false past the last row.
                    _stmt.close();
                    return _result;
                } catch (Throwable t) {
                    // As in the other database kinds, the statement is closed before the Throwable
                    // is rethrown.
                    _stmt.close();
                    throw t;
                }
            }
            case 14:
                DashboardMeta dash = (DashboardMeta) it;
                // Wraps the dashboard name in an immutable one-item list; a null name gives a list
                // holding null.
                names = java.util.Collections.singletonList(dash.getName());
                return names;
            case 15:
                ZDGalleryUiAction loadingAction = (ZDGalleryUiAction) it;
                // ZDGalleryDashboardsLoadingPreview's onAction {} (ZDGalleryPreviews.kt).
                return Unit.INSTANCE;
            case 16:
                ZDGalleryUiAction previewAction = (ZDGalleryUiAction) it;
                // ZDGalleryDashboardsPreview's onAction {} (ZDGalleryPreviews.kt).
                return Unit.INSTANCE;
            case 17:
                GalleryMetaData metaData = (GalleryMetaData) it;
                // Reads the two label fields directly, primary first, into a fixed-size two-item
                // list.
                labels = new String[]{metaData.primaryLabel, metaData.secondaryLabel};
                return kotlin.collections.ArraysKt.asList(labels);
            case 18:
                ConstraintLayoutScope titleScope = (ConstraintLayoutScope) it;
                // ZDGallerySectionTitle's .semantics(mergeDescendants = true) { }.
                return Unit.INSTANCE;
            case 19:
                LazyListScope tileScope = (LazyListScope) it;
                // The lazy-list scope is passed to the helper as given; this branch adds nothing
                // of its own and returns Unit.
                ZDGalleryShellsKt.catalogueLoadingItems(tileScope);
                return Unit.INSTANCE;
            case 20:
                ConstraintSetScope sortScope = (ConstraintSetScope) it;
                // Kinds 20 to 25 all take a ConstraintSetScope, and each passes it to a different
                // helper: the ConstraintSet of one ZDGlobalMoreView row.
                ZDGlobalMoreViewKt.sortItemConstraints(sortScope);
                return Unit.INSTANCE;
            case 21:
                ConstraintSetScope defaultScope = (ConstraintSetScope) it;
                ZDGlobalMoreViewKt.defaultItemConstraints(defaultScope);
                return Unit.INSTANCE;
            case 22:
                ConstraintSetScope switchScope = (ConstraintSetScope) it;
                ZDGlobalMoreViewKt.switchItemConstraints(switchScope);
                return Unit.INSTANCE;
            case 23:
                ConstraintSetScope filterScope = (ConstraintSetScope) it;
                ZDGlobalMoreViewKt.selectionFilterConstraints(filterScope);
                return Unit.INSTANCE;
            case 24:
                ConstraintSetScope moreTitleScope = (ConstraintSetScope) it;
                ZDGlobalMoreViewKt.moreTitleConstraints(moreTitleScope);
                return Unit.INSTANCE;
            case 25:
                ConstraintSetScope infoTitleScope = (ConstraintSetScope) it;
                ZDGlobalMoreViewKt.infoTitleConstraints(infoTitleScope);
                return Unit.INSTANCE;
            case 26:
                ConstraintLayoutScope settingsScope = (ConstraintLayoutScope) it;
                // LabeledUrlField's .semantics(mergeDescendants = true) {} (ZDGridSettingsScreen.kt).
                return Unit.INSTANCE;
            case 27:
                ItemRef itemRef = (ItemRef) it;
                // A home item's lazy-list key: its id.
                return itemRef.getId();
            case 28:
                Long value = (Long) it;
                // A (Long) -> Unit that does nothing.
                return Unit.INSTANCE;
            default:
                ItemRef visibleRef = (ItemRef) it;
                // ZDHomeItemList's default shouldAllowMenu = { true } (ZDHomeComponents.kt).
                return Boolean.TRUE;
        }
    }
}
