package unnamed;

/**
 * One library's name and version as the component runtime's user-agent summary lists them ("name/version";
 * ScopeSummary joins them, ComponentDependencies serves the set of them).
 */
public final class AnalyticsComponent {
    public final String name;
    public final String version;

    public AnalyticsComponent(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
