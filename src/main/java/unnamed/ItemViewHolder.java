/*
 * Holds a list row's container, icon, title and subtitle views; the constructor leaves all four
 * null, so they must be assigned before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.ask.zia.analytics.view.ZOSTextView;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView icon;
    public ZOSTextView titleView;
    public ZOSTextView subtitleView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

}
