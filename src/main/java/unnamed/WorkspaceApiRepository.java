package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta;

/** The workspace API's requests (folders, permissions, trash); the session's database-backed [WorkspaceRepository] is another class. */
public final class WorkspaceApiRepository {

    public final AppConfig client;
    public final EncryptedApiClient requestHelper;

    public WorkspaceApiRepository(AppConfig client, int i) {
        // every variant builds the same request helper
        switch (i) {
            case 1:
                this.client = client;
                this.requestHelper = new EncryptedApiClient(client, false);
                return;
            default:
                this.client = client;
                this.requestHelper = new EncryptedApiClient(client, false);
                return;
        }
    }

    /**
     * One-entry header map carrying the given key under "ZANALYTICS-ORGID".
     */
    public static HashMap orgHeaders(String key) {
        return ReportUtils.singletonMap("ZANALYTICS-ORGID", key);
    }

    /**
     * Bit 4 of i marks str as omitted, which makes it "". For example, with host h, workspace id 7
     * and FOLDER_RENAME with str "12", the result is h/workspaces/7/folders/12.
     */
    public static String getUrl$default(WorkspaceApiRepository workspaceRepository, FolderAction action, WorkspaceViewMeta workspaceInfo, String str, int i) {
        if ((i & 4) != 0) {
            str = "";
        }
        String hostName = workspaceRepository.client.getHostName(false);
        long id = workspaceInfo.getWorkspaceID();
        String string = hostName + "/workspaces/" + id;
        String string2 = string + "/folders";
        switch (action) {
            case GET_WORKSPACE_PERMISSION:
                return string;
            case FOLDER_CREATE:
                return string2;
            case FOLDER_RENAME:
            case FOLDER_DELETE:
                return string2 + "/" + str;
            case FOLDER_DEFAULT:
                return string2 + "/" + str + "/default";
            case FOLDER_CHANGE_HIERARCHY:
                return string2 + "/" + str + "/move";
            case FOLDER_CHANGE_POSITION:
                // FOLDER_CHANGE_POSITION always yields an empty URL.
                return "";
            case FOLDER_MOVE_VIEWS:
                return string + "/views/movetofolder";
            case GET_WORKSPACE_VIEW:
                // These two use the singular "/workspace/" segment, not "/workspaces/".
                return hostName + "/workspace/" + id + "/view";
            case FOLDER_GET:
                return hostName + "/workspace/" + id + "/folder";
            default:
                ErrorReporter2.throwNoWhenBranchMatched();
                return null;
        }
    }

    public void loadWorkspace(WorkspaceViewMeta workspace, Function2 loadWorkspace) {
        long orgId = workspace.getOrgID();
        // For a deleted workspace no request is sent and loadWorkspace is never called.
        if (workspace.isGallery()) {
            return;
        }
        FolderAction action = FolderAction.GET_WORKSPACE_PERMISSION;
        HashMap map = new HashMap();
        map.put("ZANALYTICS-ORGID", String.valueOf(orgId));
        // Mask 12 sets bit 4, so the folder part defaults to "". GET_WORKSPACE_PERMISSION never
        // uses it.
        String workspaceUrl = getUrl$default(this, action, workspace, null, 12);
        Pair[] pair = new Pair[1];
        Map map2 = new LinkedHashMap();
        JsonPrimitive config = JsonElementUtils.primitive(Boolean.TRUE);
        config.getClass();
        // The CONFIG parameter is the JSON text {"withUserRoleInfo":true}.
        JsonElement put = (JsonElement) map2.put("withUserRoleInfo", config);
        JsonObject configJson = new JsonObject(map2);
        String configObj = configJson.toString();
        pair[0] = new Pair("CONFIG", configObj);
        Map configMap = MapsKt.mapOf(pair);
        // The org id doubles as the app user id argument of the request.
        Long appUserId = orgId;
        MultiCaseLambda2 callback = new MultiCaseLambda2(17, action, loadWorkspace);
        requestHelper.sendPostRequest(workspaceUrl, appUserId, map, configMap, callback);
    }

    /**
     * RESTORE_ITEMS and DELETE_ITEMS append "/" plus folderId to the trash base. GET_TRASH_ITEMS
     * returns the base unchanged.
     */
    public String buildTrashUrl(TrashUrlType action, long workspaceId, long folderId) {
        String baseUrl = this.client.getHostName(false) + "/workspaces/" + workspaceId + "/trash";
        switch (action) {
            case GET_TRASH_ITEMS:
                return baseUrl;
            case RESTORE_ITEMS:
            case DELETE_ITEMS:
                return baseUrl + "/" + folderId;
            default:
                ErrorReporter2.throwNoWhenBranchMatched();
                return null;
        }
    }
}
