package unnamed;

/**
 * The Ask Zia request sender's second client over the app's config (NlpRequestSender.storage). Nothing reads it or
 * calls a member, so it keeps the config only.
 */
public final class StorageHelper {
    public final AppConfig config;

    public StorageHelper(AppConfig config) {
        this.config = config;
    }
}
