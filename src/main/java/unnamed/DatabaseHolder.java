package unnamed;

/**
 * Wraps one PluginKey, kept as the final field database.
 */
public final class DatabaseHolder extends StringResourcesKt {
    public final PluginKey database;

    public DatabaseHolder(PluginKey pluginKey) {
        this.database = pluginKey;
    }
}
