package unnamed;

public abstract class TrashActionSwitchMap {
    /**
     * Indexed by TrashAction ordinal: GET_TRASH_ITEMS is 1, RESTORE_ITEMS 2 and DELETE_ITEMS 3.
     * Any other constant stays 0.
     */
    public static final int[] $SwitchMap$unnamed$TrashAction;

    static {
        int[] iArr = new int[TrashAction.values().length];
        try {
            iArr[TrashAction.GET_TRASH_ITEMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TrashAction.RESTORE_ITEMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TrashAction.DELETE_ITEMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TrashAction = iArr;
    }
}
