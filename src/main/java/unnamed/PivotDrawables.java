/*
 * Picks the four pivot-table icon resources for cell expand, cell collapse, expand-all and
 * collapse-all from a night-mode flag at construction. Behaves as a value object whose equality,
 * hash and labelled toString cover the flag and all four ids.
 */
package unnamed;

import com.zoho.zadashboards.R;

public final class PivotDrawables {
    public final int collapseAllIcon;
    public final int collapsedCellIcon;
    public final int expandAllIcon;
    public final int expandedCellIcon;
    public final boolean isNightMode;

    public PivotDrawables(boolean nightMode) {
        this.isNightMode = nightMode;
        // Each icon takes its dark variant when nightMode is true and its light variant otherwise;
        // the ids never change after construction.
        this.expandedCellIcon = nightMode ? R.drawable.zd_table_cell_expand_dark : R.drawable.zd_table_cell_expand_light;
        this.collapsedCellIcon = nightMode ? R.drawable.zd_table_cell_collapse_dark : R.drawable.zd_table_cell_collapse_light;
        this.expandAllIcon = nightMode ? R.drawable.zd_table_expand_dark : R.drawable.zd_table_expand_light;
        this.collapseAllIcon = nightMode ? R.drawable.zd_table_collapse_dark : R.drawable.zd_table_collapse_light;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PivotDrawables)) {
            return false;
        }
        PivotDrawables pivotDrawables = (PivotDrawables) obj;
        // The four ids derive only from the flag, so two instances built with the same flag
        // compare equal.
        return this.isNightMode == pivotDrawables.isNightMode && this.expandedCellIcon == pivotDrawables.expandedCellIcon && this.collapsedCellIcon == pivotDrawables.collapsedCellIcon && this.expandAllIcon == pivotDrawables.expandAllIcon && this.collapseAllIcon == pivotDrawables.collapseAllIcon;
    }

    @Override
    public final int hashCode() {
        // Starts from the night-mode hash times 31, folds in the expanded, collapsed and
        // expand-all ids in turn through StringUtils2.mixHash with 31, then adds the collapse-all
        // id's hash.
        return Integer.hashCode(this.collapseAllIcon) + StringUtils2.mixHash(this.expandAllIcon, StringUtils2.mixHash(this.collapsedCellIcon, StringUtils2.mixHash(this.expandedCellIcon, Boolean.hashCode(this.isNightMode) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        boolean z = this.isNightMode;
        int i = this.expandedCellIcon;
        int i2 = this.collapsedCellIcon;
        int i3 = this.expandAllIcon;
        int i4 = this.collapseAllIcon;
        // Output lists the fields in order: isNightMode, expandedCellIcon, collapsedCellIcon,
        // expandAllIcon, collapseAllIcon.
        StringBuilder sb = new StringBuilder("PivotDrawables(isNightMode=");
        sb.append(z);
        sb.append(", expandedCellIcon=");
        sb.append(i);
        sb.append(", collapsedCellIcon=");
        // The last field is printed under the label collapseAllIcon.
        TextUtils2.appendIntStrings(sb, i2, ", expandAllIcon=", i3, ", collapseAllIcon=");
        // Appends the last id and the closing parenthesis, then returns the finished string.
        return TextUtils2.appendIntAndString(i4, ")", sb);
    }
}
