package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;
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

    /**
     * The workspace's permissions for the signed-in user (GET_WORKSPACE_PERMISSION with {"withUserRoleInfo":true}); the
     * callback gets the permissions and the error. This is zdcore's WorkspaceAPI.getPermission, whose answer lambda
     * (MultiCaseLambda2 case 17, declared nowhere) stands there once, so the request is that call. A gallery workspace
     * sends no request and loadWorkspace is never called.
     */
    public void loadWorkspace(WorkspaceViewMeta workspace, Function2 loadWorkspace) {
        new com.zoho.zdcore.workspaceview.api.WorkspaceAPI(this.client).getPermission(workspace, loadWorkspace);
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
