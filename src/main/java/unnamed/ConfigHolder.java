/*
 * A serializable record of settings and a name, with one shared companion instance.
 */
package unnamed;

@Serializable2
public final class ConfigHolder {
    public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion();

    public ConfigSettings settings;
    public String name;
}
