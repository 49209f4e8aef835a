/*
 * Holds the Ktor UserAgent plugin's lookup key and its plugin instance, built once at class load
 * from the config factory.
 */
package unnamed;

public abstract class UserAgentPlugin {

    public static final NamedHandle key = NamedHandles.forName("io.ktor.client.plugins.UserAgent");

    public static final SlotHolder plugin;

    static {
        SlotHolder created = new SlotHolder("UserAgent", UserAgentConfigFactory.INSTANCE, new ZDListOwner(17));
        plugin = created;
    }
}
