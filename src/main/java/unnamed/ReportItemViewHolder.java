/*
 * Recycler view holder for a report item. Its container, count, nested list, subtitle and title
 * views are not set by the constructor and stay null until something assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.view.ZOSTextView;

public final class ReportItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ZOSTextView countView;
    public RecyclerView recyclerView;
    public ZOSTextView subtitleView;
    public ZOSTextView titleView;

    public ReportItemViewHolder(View view) {
        super(view);
    }
}
