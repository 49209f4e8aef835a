/*
 * A builder step that wraps the given source options in a NotificationApiClient and registers it
 * in the registry under SourceKey.instance. It returns the same builder, so calls can be chained.
 */
package unnamed;

public final class ConfigBuilder extends ComposeBuilder {
    public final AppUpdateManager2 registry = new AppUpdateManager2();

    @Override // unnamed.ComposeBuilder
    public final ConfigBuilder withSource(SourceOptions sourceOptions) {
        NotificationApiClient notificationApiClient = new NotificationApiClient(sourceOptions);
        this.registry.register(SourceKey.instance, notificationApiClient);
        return this;
    }
}
