/*
 * RecyclerView view holder that also keeps its item view in its own final field.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewItemHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public ViewItemHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
