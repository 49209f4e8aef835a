/*
 * RecyclerView view holder whose text, image and content view fields are not set by the
 * constructor and start out null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.view.ZOSTextView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ZOSTextView textView;
    public ImageView imageView;
    public View contentView;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
