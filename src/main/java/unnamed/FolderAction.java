package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The workspace API's folder and workspace requests; WorkspaceRepository.getUrl$default builds each one's URL.
 */
public enum FolderAction {
    FOLDER_GET,
    FOLDER_CREATE,
    FOLDER_RENAME,
    FOLDER_DELETE,
    FOLDER_DEFAULT,
    FOLDER_CHANGE_HIERARCHY,
    FOLDER_CHANGE_POSITION,
    FOLDER_MOVE_VIEWS,
    GET_WORKSPACE_PERMISSION,
    GET_WORKSPACE_VIEW;

    /**
     * Built from values(), so it follows declaration order; reordering constants changes ordinals.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    FolderAction() {
    }
}
