package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta;

public final class FolderDataManager {
    public final MutableStateFlow folders;
    public final WorkspaceRepository api;
    public final MutableStateFlow selectedFolder;
    public final MutableStateFlow loading;
    public WorkspaceViewMeta workspace;

    public FolderDataManager(AppConfig config, WorkspaceViewMeta info) {
        this.workspace = info;
        this.api = new WorkspaceRepository(config, 1);
        this.folders = StateFlowFactory.of(MapsKt.emptyMap());
        this.selectedFolder = StateFlowFactory.of(null);
        this.loading = StateFlowFactory.of(false);
        // Fetching starts from the constructor, so a new manager requests folders at once.
        this.fetchFolders(new ComposableSingletonSupplier(18));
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
        ComposableSingletonSupplier callback = new ComposableSingletonSupplier(18);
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
                // Only name and icon are taken from the incoming item. The rest comes from the
                // stored entry.
                copied = new FolderItem(existing.id, item.name, item.icon, existing.description, existing.parentFolderId, existing.isDefault, existing.lastAccessedTime, existing.isHidden);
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
        if (this.workspace.id == 0L) {
            Logger2 logger = Timber.root;
            logger.debug("FolderDataManager");
            logger.warn("Invalid Workspace Meta");
        } else {
            this.loading.setValue(true);

            WorkspaceViewMeta info = this.workspace;
            SwitchedFunction2 callback = new SwitchedFunction2(1, this, function);

            WorkspaceRepository api = this.api;

            long ownerId = info.ownerId;

            if (info.readOnly) {
                return;
            }
            FolderAction action = FolderAction.FOLDER_GET;
            String url = WorkspaceRepository.buildUrl(api, action, info, null, 12);

            // The owner id is sent as its decimal string in the org headers.
            String ownerKey = String.valueOf(ownerId);

            HashMap headers = WorkspaceRepository.orgHeaders(ownerKey);

            EncryptedApiClient.sendPostRequest(api.requestHelper, url, ownerId, headers, null, new MultiCaseLambda2(23, action, callback), 504);
        }
    }
}
