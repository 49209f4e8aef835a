/*
 * Looks up a row's two text views and three image views by id once, at construction. The first
 * four views use standard android ids and the edit icon uses an app resource id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.zadashboards.R;

public final class ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView icon1View;
    public final ImageView icon2View;
    public final ImageView editIconView;

    public ViewHolder(View view) {
        // findViewById returns null when the view has no child with that id, so any of these
        // fields may be null.
        titleView = (TextView) view.findViewById(android.R.id.text1);
        subtitleView = (TextView) view.findViewById(android.R.id.text2);
        icon1View = (ImageView) view.findViewById(android.R.id.icon1);
        icon2View = (ImageView) view.findViewById(android.R.id.icon2);
        editIconView = (ImageView) view.findViewById(R.id.edit_query);
    }
}
