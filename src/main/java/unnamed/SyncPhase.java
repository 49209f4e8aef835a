package unnamed;

/**
 * Keys depend on mode; active is always true, so isEnabled never returns false.
 */
public final class SyncPhase extends AttributeHolder {
    public final boolean active;
    public final int mode;
    public static final PluginKey defaultBefore;
    public static final PluginKey defaultState;
    public static final PluginKey defaultAfter;
    public static final PluginKey layoutBefore;
    public static final PluginKey layoutState;
    public static final PluginKey layoutTransform;
    public static final PluginKey layoutRender;
    public static final PluginKey layoutSend;
    public static final PluginKey networkReceive;
    public static final PluginKey networkParse;
    public static final PluginKey networkTransform;
    public static final PluginKey networkState;
    public static final PluginKey networkAfter;
    public static final PluginKey syncBefore;
    public static final PluginKey syncState;
    public static final PluginKey syncMonitoring;
    public static final PluginKey syncEngine;
    public static final PluginKey syncReceive;

    static {
        // Every group gets its own key objects even where names repeat, so layoutBefore and
        // syncBefore are different references.
        defaultBefore = new PluginKey("Before", 4);
        defaultState = new PluginKey("State", 4);
        defaultAfter = new PluginKey("After", 4);
        layoutBefore = new PluginKey("Before", 4);
        layoutState = new PluginKey("State", 4);
        layoutTransform = new PluginKey("Transform", 4);
        layoutRender = new PluginKey("Render", 4);
        layoutSend = new PluginKey("Send", 4);
        networkReceive = new PluginKey("Receive", 4);
        networkParse = new PluginKey("Parse", 4);
        networkTransform = new PluginKey("Transform", 4);
        networkState = new PluginKey("State", 4);
        networkAfter = new PluginKey("After", 4);
        syncBefore = new PluginKey("Before", 4);
        syncState = new PluginKey("State", 4);
        syncMonitoring = new PluginKey("Monitoring", 4);
        syncEngine = new PluginKey("Engine", 4);
        syncReceive = new PluginKey("Receive", 4);
    }

    public SyncPhase(int i) {
        // descriptorsFor is static and reads only static fields, so it can run before super
        // without touching this.
        super(SyncPhase.descriptorsFor(i));
        this.mode = i;
        this.active = true;
    }

    /**
     * Mode 1 is layout, 2 network, 3 sync; any other value, including 0 or negatives, gets the
     * three default keys. Array order is kept as listed.
     */
    private static PluginKey[] descriptorsFor(int i) {
        PluginKey[] pluginKeyArray;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    pluginKeyArray = new PluginKey[]{defaultBefore, defaultState, defaultAfter};
                    return pluginKeyArray;
                }
                pluginKeyArray = new PluginKey[]{syncBefore, syncState, syncMonitoring, syncEngine, syncReceive};
            } else {
                pluginKeyArray = new PluginKey[]{networkReceive, networkParse, networkTransform, networkState, networkAfter};
            }
        } else {
            pluginKeyArray = new PluginKey[]{layoutBefore, layoutState, layoutTransform, layoutRender, layoutSend};
        }
        return pluginKeyArray;
    }

    @Override
    public final boolean isEnabled() {
        return this.active;
    }
}
