package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A widget answer's row in the Ask Zia chat list (the Ask Zia SDK's ChatViewAdapter.ZiaWidgetHolder): the chart
 * container, the layout the chart renders into, the collapsed summary shown in its place and the interpreted query.
 * ClickDispatchListener case 4 expands it. The fields are not set here and stay null until the creating code assigns
 * them.
 */
public final class ChartViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View chartContainer;
    public LinearLayout chartLayout;
    public View placeholderView;
    public TextView descriptionText;

    public ChartViewHolder(View itemView) {
        super(itemView);
    }
}
