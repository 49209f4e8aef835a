/*
 * Maps the enum value held by one of four subclasses to a drawable icon. The subclasses cover
 * chart display mode, data alignment, sparkline type and bar alignment, and each picks from its
 * own set of resources. getIconResource checks the runtime subclass, compares the stored value by
 * identity with that subclass's enum constants, and wraps the chosen resource id in a
 * DrawableIcon. An unmatched value or any other subclass goes to Preconditions.noWhenBranchMatched
 * and, if that call returns, yields null.
 */
package unnamed;

import com.zoho.zadashboards.R;

public abstract class VisualDataType {
    public final Object value;

    /**
     * Stored as a plain Object; the matching below uses ==, so only the exact enum constants
     * produce an icon.
     */
    public VisualDataType(Enum align) {
        this.value = align;
    }

    public final DrawableIcon getIconResource() {
        int drawableRes;
        // Bar, WaterFall and Data each get their own resource.
        if (this instanceof PvaBackedWrapper) {
            PvaBackedWrapper wrapper = (PvaBackedWrapper) this;
            ChartDisplayMode mode = ChartDisplayMode.Bar;
            Object align = wrapper.value;
            if (align == mode) {
                drawableRes = R.drawable.zd_databar_bar;
            } else if (align == ChartDisplayMode.WaterFall) {
                drawableRes = R.drawable.zd_databar_waterfall;
            } else if (align == ChartDisplayMode.Data) {
                drawableRes = R.drawable.zd_visual_data;
            } else {
                Preconditions.noWhenBranchMatched();
                return null;
            }
        } else if (this instanceof DataSourceWrapper) {
            DataSourceWrapper wrapper = (DataSourceWrapper) this;
            TextAlignment leftAlign = TextAlignment.LEFT;
            Object align1 = wrapper.value;
            if (align1 == leftAlign) {
                drawableRes = R.drawable.zd_data_left_align;
            } else if (align1 == TextAlignment.CENTER) {
                drawableRes = R.drawable.zd_data_center_align;
            } else if (align1 == TextAlignment.RIGHT) {
                drawableRes = R.drawable.zd_data_right_align;
            } else {
                Preconditions.noWhenBranchMatched();
                return null;
            }
        } else if (this instanceof SparklineTypeWrapper) {
            SparklineTypeWrapper wrapper = (SparklineTypeWrapper) this;
            // Data shares the zd_visual_data resource with ChartDisplayMode.Data; the three chart
            // types get sparkline resources.
            ChartType3 align2 = ChartType3.Data;
            Object align3 = wrapper.value;
            if (align3 == align2) {
                drawableRes = R.drawable.zd_visual_data;
            } else if (align3 == ChartType3.BarChart) {
                drawableRes = R.drawable.zd_sparkline_vertical_bar;
            } else if (align3 == ChartType3.LineChart) {
                drawableRes = R.drawable.zd_sparkline_line;
            } else if (align3 == ChartType3.AreaChart) {
                drawableRes = R.drawable.zd_sparkline_area;
            } else {
                Preconditions.noWhenBranchMatched();
                return null;
            }
        } else if (this instanceof ChartBuilderWrapper) {
            ChartBuilderWrapper wrapper = (ChartBuilderWrapper) this;
            TextAlignment leftAlign1 = TextAlignment.LEFT;
            Object align4 = wrapper.value;
            if (align4 == leftAlign1) {
                drawableRes = R.drawable.zd_bar_left_align;
            } else if (align4 == TextAlignment.CENTER) {
                drawableRes = R.drawable.zd_bar_center_align;
            } else if (align4 == TextAlignment.RIGHT) {
                drawableRes = R.drawable.zd_bar_right_align;
            } else {
                Preconditions.noWhenBranchMatched();
                return null;
            }
        } else {
            // Any subclass outside these four reaches this branch.
            Preconditions.noWhenBranchMatched();
            return null;
        }

        // All branches wrap their resource the same way (the icon kind 4 of the old icon type has no
        // counterpart in DrawableIcon).
        return new DrawableIcon(drawableRes);
    }
}
