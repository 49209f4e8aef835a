/*
 * Sends a long click to one of four renderer handlers, chosen by the card type given at
 * construction. The layout and the clicked view are passed along, and the handler's result is
 * returned as the consumed flag.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.dashboards.askZia.ChartRenderer;

public final class ChartLongClickListener implements View.OnLongClickListener {
    public final int chartType;
    public final LinearLayout chartLayout;

    public ChartLongClickListener(LinearLayout linearLayout, int cardType) {
        this.chartType = cardType;
        this.chartLayout = linearLayout;
    }

    @Override
    public final boolean onLongClick(View v) {
        int i = this.chartType;
        LinearLayout linearLayout = this.chartLayout;
        // Types 0, 1 and 2 have their own handlers; any other value, negatives included, goes to
        // the text-card handler.
        switch (i) {
            case 0:
                return ChartRenderer.handleTableLongClick(linearLayout, v);
            case 1:
                return ChartRenderer.handleErrorLongClick(linearLayout, v);
            case 2:
                return ChartRenderer.handleMapLongClick(linearLayout, v);
            default:
                return ChartRenderer.handleTextCardLongClick(linearLayout, v);
        }
    }
}
