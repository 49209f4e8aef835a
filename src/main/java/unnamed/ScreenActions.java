/*
 * A zero-argument action bound to one owner state object, where the stored kind picks what invoke
 * does. Some kinds answer a question with a Boolean, such as whether to keep something shown or
 * whether a menu is ready. The rest change mutable states on the owner, its suggestion controller
 * or its folder-creation state, and return Unit. Kind 14 runs a save flow: it checks the folder
 * form, marks it as submitting, builds a JSON config and sends a PUT request to an
 * add-to-dashboard or a save-report endpoint, with the reply routed to a callback holding the form
 * state.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import androidx.compose.runtime.MutableState;
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta;

public final class ScreenActions implements Function0 {
    /**
     * Values 0 to 14 pick a case; any other value behaves like kinds 8 and 11 and turns search
     * off.
     */
    public final int kind;
    public final AskZiaState owner;

    public ScreenActions(AskZiaState owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // One shared empty list is used whenever items are cleared.
        EmptyList emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        AskZiaState askZiaState = this.owner;
        switch (i) {
            case 0:
                // True while loading; otherwise the dialog-open flag decides, so the result is
                // loading or dialog open.
                return Boolean.valueOf(!((Boolean) askZiaState.isLoading.getValue()).booleanValue() ? ((Boolean) askZiaState.isDialogOpen.getValue()).booleanValue() : true);
            case 1:
                // Only raises the loading flag; nothing in this class lowers it.
                askZiaState.isLoading.setValue(Boolean.TRUE);
                return unit;
            case 2:
                askZiaState.suggestionController.flushPending();
                return unit;
            case 3: {
                SuggestionController suggestionController = askZiaState.suggestionController;
                ReportHandler reportHandler = suggestionController.session;
                // A new conversation marker is added only when the last message is not one
                // already, so repeated calls don't stack markers; the controller is reset in that
                // case, and the marker is left out when getZiaEnabled returns true.
                if (!(ListUtils.lastOrNull((List) reportHandler.messagesState.getValue()) instanceof AskZiaNewConversationData)) {
                    suggestionController.reset();
                    if (!reportHandler.getZiaEnabled()) {
                        reportHandler.addMessage(new AskZiaNewConversationData());
                    }
                }
                return unit;
            }
            case 4:
                askZiaState.suggestionController.refreshFromCursor();
                return unit;
            case 5:
                // True only when the menu is flagged visible and an active menu model is set; a
                // visible flag with a null model gives false.
                return Boolean.valueOf((!((Boolean) askZiaState.menuVisible.getValue()).booleanValue() || ((ActionMenuModel) askZiaState.activeMenu.getValue()) == null) ? false : true);
            case 6:
                askZiaState.selectedItem.setValue(null);
                return unit;
            case 7:
                // Kinds 7 and 9 do the same thing: reset the owner, clear the items and close the
                // dialog; kind 12 does the last two without the reset.
                askZiaState.reset();
                askZiaState.items.setValue(emptyList);
                askZiaState.isDialogOpen.setValue(Boolean.FALSE);
                return unit;
            case 8:
                askZiaState.setSearchActive(false);
                return unit;
            case 9:
                askZiaState.reset();
                askZiaState.items.setValue(emptyList);
                askZiaState.isDialogOpen.setValue(Boolean.FALSE);
                return unit;
            case 10:
                askZiaState.pendingItem.setValue(null);
                return unit;
            case 11:
                askZiaState.setSearchActive(false);
                return unit;
            case 12:
                askZiaState.items.setValue(emptyList);
                askZiaState.isDialogOpen.setValue(Boolean.FALSE);
                return unit;
            case 13: {
                CreateFolderState createFolderState = askZiaState.createFolderState;
                // Either the folder state or its owner may be absent, and then nothing happens.
                if (createFolderState != null) {
                    AskZiaState askZiaState2 = createFolderState.owner;
                    if (askZiaState2 != null) {
                        askZiaState2.reset();
                    }
                }
                return unit;
            }
            case 14: {
                CreateFolderState createFolderState2 = askZiaState.createFolderState;
                if (createFolderState2 != null) {
                    MutableState mutableState = createFolderState2.submitting;
                    ZDWorkspaceMeta workspaceItem = (ZDWorkspaceMeta) createFolderState2.currentItem.getValue();
                    // Submitted is set before the checks, so it stays true even when they stop the
                    // save.
                    createFolderState2.submitted.setValue(Boolean.TRUE);
                    // Goes on only with no error, nothing pending and no save in flight; a folder
                    // must also be selected, or the call does nothing beyond marking submitted.
                    if (!((Boolean) createFolderState2.hasError.getValue()).booleanValue() && !((Boolean) createFolderState2.isPending.getValue()).booleanValue() && !((Boolean) mutableState.getValue()).booleanValue()) {
                        FolderItem folderItem = (FolderItem) createFolderState2.selectedFolder.getValue();
                        if (folderItem != null) {
                            // Raising submitting here makes a repeat call fail the check above
                            // until the flag is cleared.
                            mutableState.setValue(Boolean.TRUE);
                            AskZiaState askZiaState3 = createFolderState2.owner;
                            String str = (String) createFolderState2.title.getValue();
                            String str2 = (String) createFolderState2.description.getValue();
                            String str3 = folderItem.id;
                            // The dashboard id is the current item's id only when editing with an
                            // item present; otherwise the form gets an empty string.
                            String str4 = (!createFolderState2.isEditing || workspaceItem == null) ? "" : workspaceItem.itemId;
                            AskZiaSaveForm newItem = new AskZiaSaveForm(str, str2, str3, str4);
                            BaseMenuModel baseMenuModel = createFolderState2.baseMenu;
                            FolderStateCallback folderStateCallback = new FolderStateCallback(createFolderState2, 4);
                            askZiaState3.getClass();
                            ReportHandler reportHandler2 = askZiaState3.reportHandler;
                            CreateFolderState ownerState = askZiaState3.createFolderState;
                            // Whether this is an edit is read from the folder state held by the
                            // form's owner, not from the state this action started with.
                            boolean z = ownerState != null && ownerState.isEditing;
                            reportHandler2.getClass();
                            String str6 = baseMenuModel.objKey;
                            String str7 = newItem.getFolderId();
                            String str8 = newItem.getDescription();
                            if (z) {
                                Long objId = baseMenuModel.objId;
                                boolean isLinked = baseMenuModel.isLinked;
                                String str10 = newItem.getDashboardId();
                                // All three must hold: the linked flag is set, the object id is
                                // non-null and the model is not an action list item; any other
                                // edit falls through to the full request below.
                                if (isLinked && objId != null && !(baseMenuModel instanceof ActionListItem)) {
                                    // A linked report is added to the dashboard by its object id
                                    NlpRequestSender apiHandler = reportHandler2.getApiHandler();
                                    ReportCallbackLambda callback = new ReportCallbackLambda(12, reportHandler2, folderStateCallback);
                                    // Insertion-ordered map, so the JSON fields keep the order
                                    // they are put in.
                                    LinkedHashMap map = new LinkedHashMap();
                                    StringBuilderUtils.putJsonElement(str10, "dashboardId", map);
                                    JsonPrimitive objIdValue = kotlinx.serialization.json.JsonElementKt.JsonPrimitive(objId);
                                    map.put("objId", objIdValue);
                                    JsonObject config = new JsonObject(map);
                                    EncryptedApiClient encryptedApiClient = apiHandler.apiClient;
                                    String hostName = apiHandler.hostName;
                                    WorkspaceViewMeta workspaceInfo = apiHandler.workspaceInfo;
                                    long workspaceId = workspaceInfo.getWorkspaceID();
                                    long orgId = workspaceInfo.getOrgID();
                                    // The URL is built from the host name, the workspace id and
                                    // fixed path pieces; the org id goes both as a call argument
                                    // and as a header string.
                                    String url = StringBuilderUtils.concatLong(workspaceId, hostName, "/workspace/", "/askZia/addToDashboard");
                                    HashMap params = MapsKt.hashMapOf(new Pair("CONFIG", config));
                                    HashMap headers = MapsKt.hashMapOf(new Pair("ZANALYTICS-ORGID", String.valueOf(orgId)));
                                    // Returns right after sending, so the full edit request below
                                    // is not built.
                                    encryptedApiClient.sendPutRequest(url, orgId, headers, params, null, true, null, (kotlin.jvm.functions.Function1) new MultiCaseLambda(callback, 21));
                                    return unit;
                                }
                                NlpRequestSender apiHandler = reportHandler2.getApiHandler();
                                // Full edit request: the success callback gets the menu model,
                                // handler, form and folder callback, and the config carries title,
                                // description, folder, dashboard and object key.
                                SuccessNotifyCallback successNotifyCallback = new SuccessNotifyCallback(0, baseMenuModel, reportHandler2, newItem, folderStateCallback);
                                // A null object key throws here, before any request is built.
                                str6.getClass();
                                LinkedHashMap map = new LinkedHashMap();
                                StringBuilderUtils.putJsonElement(str, "title", map);
                                StringBuilderUtils.putJsonElement(str8, "description", map);
                                StringBuilderUtils.putJsonElement(str7, "folderId", map);
                                StringBuilderUtils.putJsonElement(str10, "dashboardId", map);
                                StringBuilderUtils.putJsonElement(str6, "objKey", map);
                                JsonObject config = new JsonObject(map);
                                EncryptedApiClient encryptedApiClient = apiHandler.apiClient;
                                String hostName = apiHandler.hostName;
                                WorkspaceViewMeta workspaceInfo = apiHandler.workspaceInfo;
                                long workspaceId = workspaceInfo.getWorkspaceID();
                                long orgId = workspaceInfo.getOrgID();
                                String url = StringBuilderUtils.concatLong(workspaceId, hostName, "/workspace/", "/askZia/addToDashboard");
                                HashMap params = MapsKt.hashMapOf(new Pair("CONFIG", config));
                                HashMap headers = MapsKt.hashMapOf(new Pair("ZANALYTICS-ORGID", String.valueOf(orgId)));
                                encryptedApiClient.sendPutRequest(url, orgId, headers, params, null, true, null, (kotlin.jvm.functions.Function1) new MultiCaseLambda(successNotifyCallback, 23));
                            } else {
                                // Not editing, so a new report is saved and no dashboard id is
                                // included.
                                NlpRequestSender apiHandler3 = reportHandler2.getApiHandler();
                                SuccessNotifyCallback successNotifyCallback3 = new SuccessNotifyCallback(1, baseMenuModel, reportHandler2, newItem, folderStateCallback);
                                str6.getClass();
                                LinkedHashMap map = new LinkedHashMap();
                                StringBuilderUtils.putJsonElement(str, "title", map);
                                StringBuilderUtils.putJsonElement(str8, "description", map);
                                // The folder id goes under the key folderid here, while the edit
                                // request uses folderId.
                                StringBuilderUtils.putJsonElement(str7, "folderid", map);
                                StringBuilderUtils.putJsonElement(str6, "objKey", map);
                                JsonObject config = new JsonObject(map);
                                EncryptedApiClient encryptedApiClient3 = apiHandler3.apiClient;
                                String str15 = apiHandler3.hostName;
                                WorkspaceViewMeta workspaceInfo3 = apiHandler3.workspaceInfo;
                                long workspaceId2 = workspaceInfo3.getWorkspaceID();
                                long orgId3 = workspaceInfo3.getOrgID();
                                String url = StringBuilderUtils.concatLong(workspaceId2, str15, "/workspace/", "/askZia/saveReport");
                                HashMap params = MapsKt.hashMapOf(new Pair("CONFIG", config));
                                HashMap headers = MapsKt.hashMapOf(new Pair("ZANALYTICS-ORGID", String.valueOf(orgId3)));
                                encryptedApiClient3.sendPutRequest(url, orgId3, headers, params, null, true, null, (kotlin.jvm.functions.Function1) new MultiCaseLambda(successNotifyCallback3, 22));
                            }
                        }
                    }
                }
                return unit;
            }
            default:
                askZiaState.setSearchActive(false);
                return unit;
        }
    }
}
