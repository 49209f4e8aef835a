/*
 * Immutable value holding four workspace feature flags, with equality, hashing and text all built
 * from the four fields.
 */
package unnamed;

public final class ZDWorkspaceSupportedFeatures {

    public final boolean showReportItems;
    public final boolean folderOperation;
    public final boolean askZia;
    public final boolean showFolderItems;

    public ZDWorkspaceSupportedFeatures(boolean showReportItems, boolean folderOperation, boolean askZia, boolean showFolderItems) {
        this.showReportItems = showReportItems;
        this.folderOperation = folderOperation;
        this.askZia = askZia;
        this.showFolderItems = showFolderItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZDWorkspaceSupportedFeatures)) {
            return false;
        }
        ZDWorkspaceSupportedFeatures zDWorkspaceSupportedFeatures = (ZDWorkspaceSupportedFeatures) obj;
        // Two instances are equal exactly when all four flags match; the type check also makes
        // null and other types unequal.
        if (this.showReportItems != zDWorkspaceSupportedFeatures.showReportItems || this.folderOperation != zDWorkspaceSupportedFeatures.folderOperation || this.askZia != zDWorkspaceSupportedFeatures.askZia || this.showFolderItems != zDWorkspaceSupportedFeatures.showFolderItems) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four flags in the order showReportItems, folderOperation, askZia,
        // showFolderItems with factor 31, so instances that are equal under equals share a hash.
        return Boolean.hashCode(this.showFolderItems) + HashUtils.Companion.hashBoolean(HashUtils.Companion.hashBoolean(Boolean.hashCode(this.showReportItems) * 31, 31, this.folderOperation), 31, this.askZia);
    }

    @Override
    public final String toString() {
        // Builds text of the form ZDWorkspaceSupportedFeatures(showReportItems=...,
        // folderOperation=..., askZia=..., showFolderItems=...) from the fixed labels and the four
        // flag values.
        return StringUtils2.endWithBooleans(", showFolderItems=", ")",
                StringUtils2.beginWithBooleans("ZDWorkspaceSupportedFeatures(showReportItems=", ", folderOperation=", ", askZia=", this.showReportItems, this.folderOperation),
                this.askZia, this.showFolderItems);
    }
}
