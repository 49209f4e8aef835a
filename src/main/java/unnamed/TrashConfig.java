/*
 * Value holder for one trash setting, whether report items are shown, with equals and hashCode on
 * that flag and a toString such as "ZDTrashConfig(showReportItems=true)".
 */
package unnamed;

public final class TrashConfig {

    public final boolean showReportItems;

    public TrashConfig(boolean showReportItems) {
        this.showReportItems = showReportItems;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrashConfig)) return false;

        TrashConfig o = (TrashConfig) other;
        return showReportItems == o.showReportItems;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(showReportItems);
    }

    @Override
    public String toString() {
        return StringUtils2.concatBoolean("ZDTrashConfig(showReportItems=", ")", showReportItems);
    }
}
