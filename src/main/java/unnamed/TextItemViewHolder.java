/*
 * RecyclerView holder that looks up the row's text, root layout and selection icon once at
 * construction, so binding code reuses the cached views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.zadashboards.R;

public final class TextItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView textItem;
    public final LinearLayout itemRoot;
    public final ImageView selectionIcon;

    public TextItemViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the layout's view type; a view of another class makes construction
        // fail with ClassCastException.
        View viewFindViewById = itemView.findViewById(R.id.textItem);
        this.textItem = (TextView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.itemRoot);
        this.itemRoot = (LinearLayout) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(R.id.iv_selection);
        this.selectionIcon = (ImageView) viewFindViewById3;
    }
}
