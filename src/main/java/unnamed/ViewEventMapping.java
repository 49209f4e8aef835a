/*
 * Maps ViewEvent ordinals to switch case numbers: VIEW_APPEAR to 1, VIEW_DISAPPEAR to 2, and any
 * other entry stays 0. A NoSuchFieldError for a constant missing at runtime is ignored.
 */
package unnamed;

public abstract class ViewEventMapping {
    public static final int[] $SwitchMap$unnamed$ViewEvent;

    static {
        int[] ordinals = new int[ViewEvent.values().length];
        try {
            ordinals[ViewEvent.VIEW_APPEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewEvent.VIEW_DISAPPEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ViewEvent = ordinals;
    }
}
