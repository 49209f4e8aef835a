package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta;

public final class FolderDataManager {
    public final MutableStateFlow folders;
    public final WorkspaceApiRepository api;
    public final MutableStateFlow selectedFolder;
    public final MutableStateFlow loading;
    public WorkspaceViewMeta workspace;

    public FolderDataManager(AppConfig config, WorkspaceViewMeta info) {
        this.workspace = info;
        this.api = new WorkspaceApiRepository(config, 1);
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
        if (this.workspace.getWorkspaceID() == 0L) {
            timber.log.Timber.Forest.tag("FolderDataManager").w("Invalid Workspace Meta", new Object[0]);
        } else {
            this.loading.setValue(true);

            WorkspaceViewMeta info = this.workspace;
            // The folders' answer: the default folder becomes the selection, the list replaces the
            // whole folder map (keyed by id), loading ends, and `function` runs only when `error`
            // is not ErrorType2.None.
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
                return;
            }
            FolderAction action = FolderAction.FOLDER_GET;
            String url = WorkspaceApiRepository.getUrl$default(api, action, info, null, 12);

            // The owner id is sent as its decimal string in the org headers.
            String ownerKey = String.valueOf(ownerId);

            HashMap headers = WorkspaceApiRepository.orgHeaders(ownerKey);

            api.requestHelper.sendPostRequest(url, ownerId, headers, new MultiCaseLambda2(23, action, callback));
        }
    }
}
