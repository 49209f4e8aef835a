/*
 * Backs a grid of colour swatches from a list of colour ints. getView builds each cell from a
 * fresh layout, sizes its circle as a square from the screen or parent width, and paints it with
 * the item's colour. When useTick is on, the cell at selectedPosition shows a tick tinted black or
 * white for contrast. setSelectedPosition moves the tick by asking the grid to redraw, and
 * indexOfItem turns a colour back into a position to select.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zoho.vtouch.annotator.views.CircularView;
import com.zoho.zadashboards.R;

import java.util.List;

public final class ColorGridAdapter extends BaseAdapter {

    /**
     * getItem and getView cast entries to Integer, so a list holding anything else fails there
     * with ClassCastException.
     */
    public List items;
    public boolean useTick;
    public final LayoutInflater inflater;
    public CircularView selectedView;
    public ImageView tickView;
    /**
     * -1 matches no position, so every tick stays hidden until a position is set.
     */
    public int selectedPosition = -1;

    public final int columnCount;

    public final Context context;

    public ColorGridAdapter(androidx.fragment.app.FragmentActivity context, List items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.useTick = true;
        this.columnCount = context.getResources().getInteger(R.integer.note_color_column_counts);
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Integer getItem(int position) {
        return (Integer) items.get(position);
    }

    /**
     * The int is boxed, so contains and indexOf compare by value; a colour not in the list gives
     * -1.
     */
    public final int indexOfItem(int color) {
        return (items.contains(color)) ? items.indexOf(color) : -1;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: every call inflates a new cell, and selectedView and tickView
        // end up pointing at the last cell built.
        View view = this.inflater.inflate(R.layout.default_note_color_recents_grid_item, parent, false);

        // Landscape (orientation 2) in multi-window mode uses the display width; every other case
        // uses the screen width.
        int width = ComposeUtils.isInMultiWindowMode2(context)
                ? context.getResources().getConfiguration().orientation == 2 ? ComposeUtils.getDisplaySize(context).x : ComposeUtils.getScreenSize(context).x
                : ComposeUtils.isTablet(context) ? ComposeUtils.getScreenSize(context).x : ComposeUtils.getScreenSize(context).x;

        // Tablets replace that width with the parent's measured width split for 8 columns; other
        // devices split the chosen width for 7.
        width = ComposeUtils.isTablet(context) ? ComposeUtils.computeColumnWidth(this.context, parent.getMeasuredWidth(), 8) : ComposeUtils.computeColumnWidth(this.context, width, 7);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        // Rule 13 with -1 is CENTER_IN_PARENT set to true, centring the square circle in its cell.
        layoutParams.addRule(13, -1);

        this.selectedView = (CircularView) view.findViewById(R.id.color_view);
        if (this.selectedView != null) {
            this.selectedView.setCircleRadiusOffset((int) this.context.getResources().getDimension(R.dimen.circular_view_offset));
            this.selectedView.setLayoutParams(layoutParams);
            this.selectedView.setBackgroundCircleColor((Integer) this.items.get(position));
        }

        if (this.useTick) {
            this.tickView = (ImageView) view.findViewById(R.id.item_tick);
            int color = this.getItem(position);
            // perceived brightness decides between a dark and a light tick
            boolean isLight = Color.TRANSPARENT != color ? (double) Color.red(color) * 0.299 + (double) Color.green(color) * 0.587 + (double) Color.blue(color) * 0.114 >= (double) 170 : true;
            this.tickView.setImageResource(R.drawable.ic_done);
            // Example: pure red (255, 0, 0) scores 255 × 0.299 ≈ 76, below 170, so its tick is
            // white; transparent always counts as light and gets a black tick.
            if (isLight) {
                this.tickView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            } else {
                this.tickView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            int tickSize;
            if (position == this.selectedPosition) {
                parent.getHeight();
                // The tick size is 1 when all items fit in one row of columnCount cells, and 2
                // otherwise.
                if (this.items.size() <= this.columnCount) {
                    tickSize = 1;
                } else {
                    tickSize = 2;
                }

                this.tickView.setPadding(0, 0, 3 * tickSize / 100, 0);
                this.tickView.setVisibility(View.VISIBLE);
            } else {
                this.tickView.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
