/*
 * Maps TrashUrlType ordinals to case numbers 1, 2 and 3 for GET_TRASH_ITEMS, RESTORE_ITEMS and
 * DELETE_ITEMS, so code can switch on that enum.
 */
package unnamed;

public abstract class TrashActionSwitchMap {
    public static final int[] $SwitchMap$unnamed$TrashAction;

    static {
        int[] iArr = new int[TrashUrlType.values().length];
        try {
            iArr[TrashUrlType.GET_TRASH_ITEMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TrashUrlType.RESTORE_ITEMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TrashUrlType.DELETE_ITEMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The array is published only after every slot is filled; a constant missing at run time
        // keeps slot 0, which matches no case.
        $SwitchMap$unnamed$TrashAction = iArr;
    }
}
