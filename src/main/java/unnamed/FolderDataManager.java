package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import com.zoho.zdcore.common.datamodals.ZDWorkspaceViewDataModals;
import com.zoho.zdcore.workspaceview.datamodals.FolderModal;
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta;
import com.zoho.zdcore.zdcommon.NetworkHandlerKt;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public final class FolderDataManager {
    public final MutableStateFlow<Map<String, FolderItem>> folders;
    public final WorkspaceApiRepository api;
    public final MutableStateFlow<FolderItem> selectedFolder;
    public final MutableStateFlow<Boolean> loading;
    public WorkspaceViewMeta workspace;

    public FolderDataManager(AppConfig config, WorkspaceViewMeta info) {
        this.workspace = info;
        this.api = new WorkspaceApiRepository(config, 1);
        this.folders = StateFlowFactory.of(MapsKt.emptyMap());
        this.selectedFolder = StateFlowFactory.of(null);
        this.loading = StateFlowFactory.of(false);
        // Fetching starts from the constructor, so a new manager requests folders at once.
        this.fetchFolders(() -> Unit.INSTANCE);
    }

    public static LinkedHashMap toMapById(List folders) {
        // LinkedHashMap keeps list order. A repeated id keeps its first position but takes the
        // later item. An empty list gives an empty map.
        LinkedHashMap map = new LinkedHashMap<>(folders.size());
        for (FolderItem item : (List<FolderItem>) folders) {
            map.put(item.id, item);
        }
        return map;
    }

    /**
     * Clears the selection before refetching, so no stale folder stays selected during the reload.
     */
    public static void reset(FolderDataManager manager) {
        Function0 callback = () -> Unit.INSTANCE;
        MutableStateFlow folders = manager.folders;
        folders.setValue(MapsKt.emptyMap());
        manager.selectedFolder.setValue(null);
        manager.fetchFolders(callback);
    }

    public static void updateFolder(FolderDataManager manager, FolderItem item, int flags) {
        // Flag bit 4 replaces the stored entry instead of merging into an existing one
        int merge = (flags & 4) != 0 ? 0 : 1;
        String id = item.id;
        MutableStateFlow folders = manager.folders;
        // Works on a copy of the current map and publishes it afterwards, so the old map is never
        // mutated.
        LinkedHashMap map = new LinkedHashMap((Map) folders.getValue());
        if (merge != 0) {
            // In merge mode an id not already stored is dropped, never added.
            FolderItem existing = (FolderItem) map.get(id);
            FolderItem copied = null;
            if (existing != null) {
                // Only name, icon and a non-blank description are taken from the incoming item. The
                // rest comes from the stored entry.
                copied = new FolderItem(existing.id, item.name, item.icon, StringsKt.isBlank(item.description) ? existing.description : item.description, existing.parentFolderId, existing.isDefault, existing.lastAccessedTime, existing.isHidden);
            }
            FolderItem f = copied;
            if (f != null) {
                map.put(id, f);
            }
        } else {
            map.put(id, item);
        }
        folders.setValue(map);
    }

    public final void fetchFolders(Function0 function) {
        // A workspace id of 0 means no usable workspace. It only logs a warning and the callback
        // is not invoked.
        if (this.workspace.getWorkspaceID() == 0L) {
            timber.log.Timber.Forest.tag("FolderDataManager").w("Invalid Workspace Meta", new Object[0]);
        } else {
            this.loading.setValue(true);

            WorkspaceViewMeta info = this.workspace;
            // The folders' answer: the default folder becomes the selection, the list replaces the
            // whole folder map (keyed by id), loading ends, and `function` runs only when `error`
            // is not ZDErrorType.None.
            Function2 callback = (items, error) -> {
                FolderItem selected = null;
                for (FolderItem item : (List<FolderItem>) items) {
                    if (item.isDefault) {
                        selected = item;
                        break;
                    }
                }
                this.selectedFolder.setValue(selected);
                this.folders.setValue(toMapById((List) items));
                this.loading.setValue(false);
                if (error != com.zoho.zdcore.zdcommon.libs.ZDErrorType.None) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            };

            WorkspaceApiRepository api = this.api;

            long ownerId = info.getOrgID();

            if (info.isGallery()) {
                this.loading.setValue(false);
                return;
            }
            FolderAction action = FolderAction.FOLDER_GET;
            String url = WorkspaceApiRepository.getUrl$default(api, action, info, null, 12);

            // The owner id is sent as its decimal string in the org headers.
            String ownerKey = String.valueOf(ownerId);

            HashMap headers = WorkspaceApiRepository.orgHeaders(ownerKey);

            // The folders' answer: data.folderList decoded as the core's folder model (WorkspaceAPI.getFolders),
            // each folder taken as a FolderItem; a failed or undecodable answer gives an empty list with its error.
            api.requestHelper.sendPostRequest(url, ownerId, headers, payload -> {
                ZDErrorType error = errorOf(payload);
                ArrayList<FolderItem> items = new ArrayList<>();
                if (error == ZDErrorType.None) {
                    try {
                        JsonObject data = responseData(payload);
                        List<FolderModal> folders = NetworkHandlerKt.sharedJson().decodeFromJsonElement(
                                BuiltinSerializersKt.ListSerializer(FolderModal.Companion.serializer()),
                                data.get("folderList"));
                        for (FolderModal folder : folders) {
                            items.add(new FolderItem(folder.getFolderId(), folder.getFolderName(), null, folder.getFolderDesc(), folder.getParentFolderId(), folder.isDefault(), folder.getLastAccessTime(), false));
                        }
                    } catch (Exception e) {
                        items.clear();
                        error = ZDErrorType.ResponseError;
                    }
                }
                callback.invoke(items, error);
                return Unit.INSTANCE;
            });
        }
    }

    /** The org header of this manager's workspace. */
    private HashMap orgHeaders(WorkspaceViewMeta meta) {
        return WorkspaceApiRepository.orgHeaders(String.valueOf(meta.getOrgID()));
    }

    /** The CONFIG parameter holding the given fields as one JSON object. */
    private static Map config(Map<String, JsonElement> fields) {
        return MapsKt.mapOf(new Pair("CONFIG", new JsonObject(fields).toString()));
    }

    /** The "data" object of a successful answer (the server wraps its result in it); null otherwise. */
    private static JsonObject responseData(Object payload) {
        if (payload instanceof InsightsSuccess) {
            JsonElement body = ((InsightsSuccess) payload).json();
            if (body instanceof JsonObject) {
                JsonElement data = ((JsonObject) body).get("data");
                if (data instanceof JsonObject) {
                    return (JsonObject) data;
                }
            }
        }
        return null;
    }

    /** A success reports None, a failure its own error. */
    private static ZDErrorType errorOf(Object payload) {
        return ((SealedPayload) payload).getKind();
    }

    /**
     * Creates the folder on the server (name always, description and parent only when not blank) and adds it,
     * under the id the server gives, to [folders]; onComplete gets that folder, or null with the error.
     */
    public final void createFolder(FolderItem item, Function2<? super FolderItem, ? super ZDErrorType, Unit> onComplete) {
        LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("folderName", JsonElementKt.JsonPrimitive(item.name));
        if (!StringsKt.isBlank(item.description)) {
            fields.put("folderDesc", JsonElementKt.JsonPrimitive(item.description));
        }
        if (!StringsKt.isBlank(item.parentFolderId)) {
            fields.put("parentFolderId", JsonElementKt.JsonPrimitive(item.parentFolderId));
        }
        WorkspaceViewMeta meta = this.workspace;
        String url = WorkspaceApiRepository.getUrl$default(this.api, FolderAction.FOLDER_CREATE, meta, null, 12);
        this.api.requestHelper.sendPostRequest(url, meta.getOrgID(), orgHeaders(meta), config(fields), payload -> {
            ZDErrorType error = errorOf(payload);
            FolderItem created = null;
            if (error == ZDErrorType.None) {
                JsonObject data = responseData(payload);
                Object id = data != null ? data.get("folderId") : null;
                if (id instanceof JsonPrimitive) {
                    // Only the new id is read back; the other fields are those that were sent.
                    created = new FolderItem(((JsonPrimitive) id).getContent(), item.name, item.icon, item.description, item.parentFolderId, item.isDefault, item.lastAccessedTime, item.isHidden);
                    updateFolder(this, created, 4);
                } else {
                    error = ZDErrorType.ResponseError;
                }
            }
            onComplete.invoke(created, error);
            return Unit.INSTANCE;
        });
    }

    /** Renames the folder [item] (its id) to its name and description; on success the stored folder takes them. */
    public final void renameFolder(FolderItem item, Function2<? super Boolean, ? super ZDErrorType, Unit> onComplete) {
        LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("folderName", JsonElementKt.JsonPrimitive(item.name));
        if (!StringsKt.isBlank(item.description)) {
            fields.put("folderDesc", JsonElementKt.JsonPrimitive(item.description));
        }
        WorkspaceViewMeta meta = this.workspace;
        String url = WorkspaceApiRepository.getUrl$default(this.api, FolderAction.FOLDER_RENAME, meta, item.id, 0);
        this.api.requestHelper.sendPutRequest(url, meta.getOrgID(), orgHeaders(meta), config(fields), null, true, null, payload -> {
            ZDErrorType error = errorOf(payload);
            boolean success = error == ZDErrorType.None;
            if (success) {
                updateFolder(this, item, 0);
            }
            onComplete.invoke(success, error);
            return Unit.INSTANCE;
        });
    }

    /** Makes [item] the workspace's default (landing) folder; on success it becomes [selectedFolder]. */
    public final void setDefaultLandingFolder(FolderItem item, Function2<? super Boolean, ? super ZDErrorType, Unit> onComplete) {
        WorkspaceViewMeta meta = this.workspace;
        String url = WorkspaceApiRepository.getUrl$default(this.api, FolderAction.FOLDER_DEFAULT, meta, item.id, 0);
        // The folder id in the path is the whole request.
        this.api.requestHelper.sendPutRequest(url, meta.getOrgID(), orgHeaders(meta), MapsKt.emptyMap(), null, true, null, payload -> {
            ZDErrorType error = errorOf(payload);
            boolean success = error == ZDErrorType.None;
            if (success) {
                this.selectedFolder.setValue(item);
                updateFolder(this, item, 4);
            }
            onComplete.invoke(success, error);
            return Unit.INSTANCE;
        });
    }

    /**
     * Moves the folder [folderId] under the folder [parentId], or to the top level when [parentId] is blank or
     * "-1" (as FolderModal reads a parent id); on success the folders are fetched again.
     */
    public final void moveFolder(String folderId, String parentId, Function2<? super Boolean, ? super ZDErrorType, Unit> onComplete) {
        boolean toFolder = parentId != null && !StringsKt.isBlank(parentId) && !parentId.equals("-1");
        LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("hierarchy", JsonElementKt.JsonPrimitive(toFolder ? 1 : 0));
        if (toFolder) {
            fields.put("parentFolderId", JsonElementKt.JsonPrimitive(parentId));
        }
        WorkspaceViewMeta meta = this.workspace;
        String url = WorkspaceApiRepository.getUrl$default(this.api, FolderAction.FOLDER_CHANGE_HIERARCHY, meta, folderId, 0);
        this.api.requestHelper.sendPutRequest(url, meta.getOrgID(), orgHeaders(meta), config(fields), null, true, null, payload -> {
            ZDErrorType error = errorOf(payload);
            boolean success = error == ZDErrorType.None;
            if (success) {
                reset(this);
            }
            onComplete.invoke(success, error);
            return Unit.INSTANCE;
        });
    }

    /** Moves the views [viewIds] of the workspace [meta] into the folder [folderId]; on success the folders are fetched again. */
    public final void moveViews(WorkspaceViewMeta meta, String folderId, List<Long> viewIds, Function2<? super Boolean, ? super ZDErrorType, Unit> onComplete) {
        ArrayList<JsonElement> ids = new ArrayList<>();
        for (Long viewId : viewIds) {
            ids.add(JsonElementKt.JsonPrimitive(viewId));
        }
        LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("folderId", JsonElementKt.JsonPrimitive(folderId));
        fields.put("viewIds", new JsonArray(ids));
        String url = WorkspaceApiRepository.getUrl$default(this.api, FolderAction.FOLDER_MOVE_VIEWS, meta, folderId, 0);
        this.api.requestHelper.sendPutRequest(url, meta.getOrgID(), orgHeaders(meta), config(fields), null, true, null, payload -> {
            ZDErrorType error = errorOf(payload);
            boolean success = error == ZDErrorType.None;
            if (success) {
                reset(this);
            }
            onComplete.invoke(success, error);
            return Unit.INSTANCE;
        });
    }

    /**
     * Looks up the folder of the view [viewId] in the workspace's view list. onComplete always gets one element:
     * the view's entry, or a default entry (folder "0") when the view is not listed or the request fails.
     */
    public final void getCurrentViewFolderId(long viewId, Function2<? super List<ZDWorkspaceViewDataModals>, ? super ZDErrorType, Unit> onComplete) {
        String url = WorkspaceApiRepository.getUrl$default(this.api, FolderAction.GET_WORKSPACE_VIEW, this.workspace, null, 12);
        // No org header is sent for the view list.
        this.api.requestHelper.sendRequest(url, null, com.zoho.dashboards.common.HTTPMethod.GET, new HashMap<>(), MapsKt.emptyMap(), false, null, false, null, null, false, false, false, payload -> {
            ZDErrorType error = errorOf(payload);
            ZDWorkspaceViewDataModals found = null;
            if (error == ZDErrorType.None) {
                try {
                    JsonObject data = responseData(payload);
                    List<ZDWorkspaceViewDataModals> views = NetworkHandlerKt.sharedJson().decodeFromJsonElement(
                            BuiltinSerializersKt.ListSerializer(ZDWorkspaceViewDataModals.Companion.serializer()),
                            data.get("viewList"));
                    String key = String.valueOf(viewId);
                    for (ZDWorkspaceViewDataModals view : views) {
                        if (view.getViewId().equals(key)) {
                            found = view;
                            break;
                        }
                    }
                } catch (Exception e) {
                    error = ZDErrorType.ResponseError;
                }
            }
            ArrayList<ZDWorkspaceViewDataModals> result = new ArrayList<>();
            result.add(found != null ? found : new ZDWorkspaceViewDataModals());
            onComplete.invoke(result, error);
            return Unit.INSTANCE;
        });
    }
}
