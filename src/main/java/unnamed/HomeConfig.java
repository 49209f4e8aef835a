/*
 * Home screen configuration holding the available tabs and supported feature flags; tabsFor works
 * out the access filter list for a home section from those flags and the active organization.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class HomeConfig {
    public final ArrayList availableTabs;
    public final SupportedFeatures supportedFeatures;

    public HomeConfig(List availableTabs, SupportedFeatures supportedFeatures) {
        // Copies the given list, so later changes to the caller's list do not affect this config.
        this.availableTabs = new ArrayList(availableTabs);
        this.supportedFeatures = supportedFeatures;
    }

    public final List tabsFor(HomeSection section, Organization activeOrganization) {
        // The branch follows the section's ordinal, so reordering the HomeSection constants
        // changes which filters a section gets; a null section throws NullPointerException.
        switch (section.ordinal()) {
            case 0:
                List filters = kotlin.collections.CollectionsKt.createListBuilder();
                filters.add(AccessFilter.ALL);
                filters.add(AccessFilter.WORKSPACES);
                filters.add(AccessFilter.DASHBOARDS);
                // Gives ALL, WORKSPACES and DASHBOARDS, then REPORTS only when the report feature
                // is supported.
                if (this.supportedFeatures.getReport()) {
                    filters.add(AccessFilter.REPORTS);
                }
                return kotlin.collections.CollectionsKt.build(filters);
            case 1:
            case 2:
                // With no active organization, sections 1 and 2 get ALL and OWNED, plus SHARED if
                // the shared tab is supported; for example, sharedTab false gives [ALL, OWNED].
                if (activeOrganization == null) {
                    List filters2 = kotlin.collections.CollectionsKt.createListBuilder();
                    filters2.add(AccessFilter.ALL);
                    filters2.add(AccessFilter.OWNED);
                    if (this.supportedFeatures.getSharedTab()) {
                        filters2.add(AccessFilter.SHARED);
                    }
                    return kotlin.collections.CollectionsKt.build(filters2);
                }
                // With an active organization, these sections leave the switch and get an empty
                // list.
                break;
            case 3:
                return EmptyList.INSTANCE;
            default:
                // Ordinals above 3 reach Preconditions.fail, and null is returned if that call
                // returns.
                Preconditions.fail();
                return null;
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HomeConfig) && this.availableTabs.equals(((HomeConfig) obj).availableTabs) && this.supportedFeatures.equals(((HomeConfig) obj).supportedFeatures);
    }

    @Override
    public final int hashCode() {
        return this.supportedFeatures.hashCode() + (this.availableTabs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ZDHomeConfig(availableTabs=" + this.availableTabs + ", supportedFeatures=" + this.supportedFeatures + ")";
    }
}
