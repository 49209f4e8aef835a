/*
 * Keeps workspace feature flags and a SearchComputation, and turns the flags plus the browsing
 * context into the ordered list of search filters to offer.
 */
package unnamed;

import kotlin.collections.builders.ListBuilder;

public final class ZDWorkspaceConfig {
    public final ZDWorkspaceSupportedFeatures supportedFeatures;
    public final SearchComputation searchComputation;

    public ZDWorkspaceConfig(ZDWorkspaceSupportedFeatures supportedFeatures, int i) {
        // Bit 0 of i discards the given features for a new set with all four flags true; otherwise
        // the argument is kept as passed.
        supportedFeatures = (i & 1) != 0 ? new ZDWorkspaceSupportedFeatures(true, true, true, true) : supportedFeatures;
        SearchComputation searchComputation = new SearchComputation();
        this.supportedFeatures = supportedFeatures;
        this.searchComputation = searchComputation;
    }

    public final java.util.List<AccessFilter> buildSearchTypes(Long containerId, boolean folderAllowed, boolean searchAll) {
        boolean showReports = this.supportedFeatures.showReportItems;
        boolean showFolders = this.supportedFeatures.showFolderItems;
        // Global search starts with ALL, and folders need the feature plus either no container or
        // folderAllowed; containerId 7, folderAllowed false and both features on give ALL,
        // DASHBOARDS, REPORTS.
        if (searchAll) {
            ListBuilder newListBuilder = new ListBuilder(10);
            newListBuilder.add(AccessFilter.ALL);
            if (showFolders && (containerId == null || folderAllowed)) {
                newListBuilder.add(AccessFilter.FOLDERS);
            }
            newListBuilder.add(AccessFilter.DASHBOARDS);
            if (showReports) {
                newListBuilder.add(AccessFilter.REPORTS);
            }
            return newListBuilder.build();
        }
        // At top level without global search there is no ALL and folders come last, giving
        // DASHBOARDS, REPORTS, FOLDERS with both features on.
        if (containerId == null) {
            ListBuilder newListBuilder2 = new ListBuilder(10);
            newListBuilder2.add(AccessFilter.DASHBOARDS);
            if (showReports) {
                newListBuilder2.add(AccessFilter.REPORTS);
            }
            if (showFolders) {
                newListBuilder2.add(AccessFilter.FOLDERS);
            }
            return newListBuilder2.build();
        }
        // Inside a container, folders are offered only when folderAllowed is true, whatever the
        // containerId.
        ListBuilder newListBuilder3 = new ListBuilder(10);
        newListBuilder3.add(AccessFilter.ALL);
        if (showFolders && folderAllowed) {
            newListBuilder3.add(AccessFilter.FOLDERS);
        }
        newListBuilder3.add(AccessFilter.DASHBOARDS);
        if (showReports) {
            newListBuilder3.add(AccessFilter.REPORTS);
        }
        return newListBuilder3.build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZDWorkspaceConfig)) {
            return false;
        }
        ZDWorkspaceConfig other = (ZDWorkspaceConfig) obj;
        if (!this.supportedFeatures.equals(other.supportedFeatures)) {
            return false;
        }
        return this.searchComputation.equals(other.searchComputation);
    }

    @Override
    public final int hashCode() {
        // searchComputation stays out of the hash, so configs differing only there share a hash
        // while equals still separates them.
        return Boolean.hashCode(true) + (this.supportedFeatures.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ZDWorkspaceConfig(supportedFeatures=" + this.supportedFeatures + ", searchComputation=" + this.searchComputation + ")";
    }
}
