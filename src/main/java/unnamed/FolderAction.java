package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FolderAction {
    Create,
    Rename,
    Delete,
    MoveFolder,
    MoveViews,
    MakeDefault;

    /**
     * Built from values(), so it follows declaration order; reordering constants changes ordinals.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    FolderAction() {
    }
}
