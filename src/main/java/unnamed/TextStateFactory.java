/*
 * Builds an ErrorMeta for a report. Optional string arguments are first replaced with empty
 * strings as the mask selects, then a ReportItemMeta is filled, and basicInfo copies ids into it
 * according to the container's type.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class TextStateFactory {

    public static ErrorMeta create(ReportSerializer container, String reportId, ReportTypeSerializer state, String configId, String dashboardId, String query, int orgId) {
        // bits of the mask select empty defaults for the optional arguments
        String config = configId;
        if ((orgId & 0x100000) != 0) {
            config = "";
        }
        String dashboard = dashboardId;
        if ((orgId & 0x800000) != 0) {
            dashboard = "";
        }
        String queryText = query;
        if ((orgId & 0x1000000) != 0) {
            queryText = "";
        }
        // Each getClass call throws a NullPointerException for a null argument, checked after the
        // mask defaults are applied.
        reportId.getClass();
        state.getClass();
        config.getClass();
        dashboard.getClass();
        queryText.getClass();

        boolean builtInQuery = StringUtils.isBlank("");
        // The config id goes into the item meta only when StringUtils.isBlank reports true;
        // ErrorMeta below always receives the masked config.
        String effectiveConfigId = builtInQuery ? config : "";
        ReportItemMeta meta = new ReportItemMeta(0L, reportId, "", "", "", 0L, 0L, false, false, "", 0L, 0L, 0L, 0L, false, effectiveConfigId, dashboard, queryText, 0L, 0L, 0L, 2374656);
        meta = basicInfo(meta, container);
        ErrorMeta errorMeta = new ErrorMeta(container, meta, state, null, false, null, false, null, null, 1, config, EmptyList.l, null);
        return errorMeta;
    }

    public static final ReportItemMeta basicInfo(ReportItemMeta info, ReportSerializer container) {
        ReportItemMeta builtMeta;
        // WorkspaceIds supplies the report, org, workspace and folder ids; DashboardRef supplies
        // the report, org, dashboard and config ids.
        if (container instanceof WorkspaceIds) {
            WorkspaceIds ids = (WorkspaceIds) container;
            builtMeta = ReportItemMeta.copy(info, ids.reportId, false, null, ids.orgId, ids.workspaceId, 0L, ids.folderId, 0L, 4183038);
        } else if (container instanceof DashboardRef) {
            DashboardRef dashboardRef = (DashboardRef) container;
            builtMeta = ReportItemMeta.copy(info, dashboardRef.reportId, false, null, dashboardRef.orgId, 0L, dashboardRef.dashboardId, 0L, dashboardRef.configId, 3927038);
        } else {
            // Any other container type calls Preconditions.fail, and the null return is reached
            // only if that call returns.
            Preconditions.fail();
            return null;
        }
        return builtMeta;
    }
}
