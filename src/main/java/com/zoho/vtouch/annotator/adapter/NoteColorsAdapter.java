/*
 * Builds grid cells that each draw one color from an integer list as a circle, optionally with a
 * tick and a highlighted border on the one selected position. The selected index starts at -1,
 * meaning none; setSelectedPosition stores it and redraws the grid, and getView reads it together
 * with the tick and border flags whenever a cell is built. getRow and getColorHeight size the grid
 * as one or two rows, depending on how the color count compares with a column count read from
 * resources.
 */
package com.zoho.vtouch.annotator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zoho.vtouch.annotator.DisplayUtils;
import com.zoho.vtouch.annotator.R;
import com.zoho.vtouch.annotator.views.CircularView;

import java.util.List;

public class NoteColorsAdapter extends BaseAdapter {

    /**
     * setNoteColors ignores null, so a list set through it keeps the previous one; getCount,
     * getItem and getView all read this list directly.
     */
    private List<Integer> noteColors;
    private final LayoutInflater inflater;
    private Context context;
    private CircularView colorView;
    private ImageView tickView;
    /**
     * -1 means no cell is selected; getPositionForItem also returns -1 for a missing color, so
     * passing its result straight in clears the selection.
     */
    private int selectedPosition = -1;
    private boolean isTickEnabled, isBorderHighlighted, isDialogFragment;
    /**
     * Read once from resources and used only by getRow to decide between one and two rows.
     */
    private int numColumns;

    public NoteColorsAdapter(Context context, List<Integer> noteColors, boolean isTickEnabled, boolean isBorderHighlighted, boolean isDialogFragment) {
        this.noteColors = noteColors;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.isTickEnabled = isTickEnabled;
        this.isBorderHighlighted = isBorderHighlighted;
        this.isDialogFragment = isDialogFragment;
        numColumns = this.context.getResources().getInteger(R.integer.note_color_column_counts);
    }

    public void setNoteColors(List<Integer> noteColors) {
        if (noteColors != null) {
            this.noteColors = noteColors;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setIsBorderHighlighted(boolean isBorderHighlightEnabled) {
        isBorderHighlighted = isBorderHighlightEnabled;
    }

    public void setIsTickEnabled(boolean isTickEnabled) {
        this.isTickEnabled = isTickEnabled;
    }

    public List<Integer> getItems() {
        return noteColors;
    }

    @Override
    public int getCount() {
        return noteColors.size();
    }

    /**
     * The int is boxed, so contains and indexOf compare by value, and with duplicate colors the
     * first index wins.
     */
    public int getPositionForItem(int colorValue) {
        if (noteColors.contains(colorValue)) {
            return noteColors.indexOf(colorValue);
        }
        return -1;

    }

    @Override
    public Integer getItem(int pos) {
        return noteColors.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    /**
     * Example: parentHeight 200 and marginPercent 10 give a margin of 20; with two rows (200 - 20
     * * 2) / 2 = 80, with one row (200 - 20) / 1 = 180.
     */
    public int getColorHeight(int marginPercent, int parentHeight) {
        return (parentHeight - getMargin(marginPercent, parentHeight) * getRow()) / getRow();
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh cell is inflated on every call and the passed-in view is not reused, so the
        // colorView and tickView fields only ever point at the last cell built.
        view = inflater.inflate(R.layout.default_note_color_recents_grid_item, viewGroup, false);

        int pixelsHeight = DisplayUtils.getColorViewSingleGridWidth(context, isDialogFragment, viewGroup, DisplayUtils.isMultiWindow(context));
        RelativeLayout.LayoutParams layoutParamsForColorView = new RelativeLayout.LayoutParams(pixelsHeight, pixelsHeight);
        layoutParamsForColorView.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        colorView = view.findViewById(R.id.color_view);

        if (colorView != null) {

            if (isDialogFragment) {
                colorView.setCircleRadiusOffset((int) context.getResources().getDimension(R.dimen.circular_view_offset_for_fragments));
            } else {
                colorView.setCircleRadiusOffset((int) context.getResources().getDimension(R.dimen.circular_view_offset));
            }

            colorView.setLayoutParams(layoutParamsForColorView);

            // Borders start transparent; the selected cell gets a wider white border, or a dark
            // one when its own color is white, and a black cell gets a white border whether
            // selected or not.
            if (isBorderHighlighted) {
                colorView.setCircleBorderColor(context.getResources().getColor(R.color.transparent_color));

                if (position == selectedPosition) {
                    colorView.setCircleBorderColor(context.getResources().getColor(R.color.white_color));
                    // The list Integer is unboxed here, so this compares color values rather than
                    // object identity.
                    if (noteColors.get(position) == context.getResources().getColor(R.color.white_color)) {
                        colorView.setCircleBorderColor(context.getResources().getColor(R.color.header_alpha_black));
                    }
                    colorView.setCircleBorderWidth((int) context.getResources().getDimension(R.dimen.settings_default_note_color_border_selected));
                }
                if (noteColors.get(position) == context.getResources().getColor(R.color.black_color)) {
                    colorView.setCircleBorderColor(context.getResources().getColor(R.color.white_color));
                }
            }

            colorView.setBackgroundCircleColor(noteColors.get(position));
        }

        setTick(position, view, viewGroup);

        return view;
    }

    /**
     * When ticks are disabled nothing is touched, so item_tick keeps whatever visibility the
     * layout gives it. The tick is tinted black over bright colors and white over the rest.
     */
    private void setTick(int position, View view, ViewGroup viewGroup) {
        if (isTickEnabled) {
            tickView = view.findViewById(R.id.item_tick);
            boolean isBrightColor = DisplayUtils.isBrightColor(getItem(position));
            tickView.setImageResource(R.drawable.ic_done);
            if (isBrightColor) {
                tickView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            } else {
                tickView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            if (position == selectedPosition) {
                // Right padding is 3% of the grid height, for example 6 pixels for a 200-pixel
                // grid.
                tickView.setPadding(0, 0, getMargin(3, viewGroup.getHeight()), 0);
                tickView.setVisibility(View.VISIBLE);
            } else {
                tickView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Integer arithmetic truncates: 150 * 3 / 100 gives 4.
     */
    private int getMargin(int percentBase, int parentHeight) {
        return parentHeight * percentBase / 100;
    }

    /**
     * With 6 columns, 6 colors give 1 row and 8 colors give 2; any count above the column count
     * still reports 2.
     */
    public int getRow() {
        return getCount() <= numColumns ? 1 : 2;
    }
}
