package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zoho.ask.zia.analytics.view.ZOSTextView;

/**
 * A help search answer's row in the Ask Zia chat list (the Ask Zia SDK's ChatViewAdapter.HelpPageHolder): the top
 * result's title, URL and summary, the result layout that opens it (ClickDispatchListener case 3) and the "more
 * results" action. MessengerIpcClient fills it from the search response. The fields are not set here and stay null
 * until the creating code assigns them.
 */
public final class SearchResultViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView urlView;
    public TextView summaryView;
    public View clickableView;
    public ZOSTextView actionView;

    public SearchResultViewHolder(View itemView) {
        super(itemView);
    }
}
