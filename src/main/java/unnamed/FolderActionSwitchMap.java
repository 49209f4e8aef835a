/*
 * Maps each FolderAction ordinal to a case number from 1 to 10 so that switch statements over that
 * enum can index into the table; any ordinal without an entry keeps the default 0.
 */
package unnamed;

public abstract class FolderActionSwitchMap {
    public static final int[] $SwitchMap$unnamed$FolderAction;

    static {
        // The array is sized from values() when the class loads, so every ordinal is a valid
        // index. Each store sits in its own try, so a constant absent at run time fails only that
        // store with NoSuchFieldError and the rest are still filled.
        int[] map = new int[FolderAction.values().length];
        try {
            map[FolderAction.FOLDER_GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.FOLDER_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.FOLDER_RENAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.FOLDER_DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.FOLDER_DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.FOLDER_CHANGE_HIERARCHY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.FOLDER_CHANGE_POSITION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.FOLDER_MOVE_VIEWS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.GET_WORKSPACE_PERMISSION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[FolderAction.GET_WORKSPACE_VIEW.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all ten stores have been tried.
        $SwitchMap$unnamed$FolderAction = map;
    }
}
