/*
 * RecyclerView holder whose textView starts null; the constructor stores only the item view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

	public TextView textView;

	public TextViewHolder(View itemView) {
		super(itemView);
	}
}
