package unnamed;

/**
 * A browser package that offers a Custom Tabs service, as the sign-in tab lists them. The two-argument form marks
 * the user's default browser. Two entries are equal when they name the same package, so a package can be dropped
 * from the list by name.
 */
public final class CustomTabsPackage {
    public final String packageName;
    public final boolean isDefault;

    public CustomTabsPackage(String packageName) {
        this.packageName = packageName;
        this.isDefault = false;
    }

    public CustomTabsPackage(String packageName, int unused) {
        this.packageName = packageName;
        this.isDefault = true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CustomTabsPackage && java.util.Objects.equals(packageName, ((CustomTabsPackage) other).packageName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(packageName);
    }
}
