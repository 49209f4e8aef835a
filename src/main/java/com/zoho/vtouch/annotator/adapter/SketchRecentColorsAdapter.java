/*
 * Shows a grid of round color swatches from a list of color ints and marks the selected position
 * with a border and a tick. getView inflates a new item for each position, sizes its CircularView
 * from DisplayUtils, applies the border rules and then hands off to setTick. When ticks are on,
 * position 0 shows a round snapshot of the current brush, tinted with selectedColor or slid in by
 * an animation, and the other positions show a done icon only when selected. Callers set
 * selectedBrush, selectedColor and viewAnimation before a redraw; setSelectedPosition is the only
 * setter here that triggers one.
 */
package com.zoho.vtouch.annotator.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zoho.vtouch.annotator.DisplayUtils;
import com.zoho.vtouch.annotator.R;
import com.zoho.vtouch.annotator.views.CircularView;

import java.util.ArrayList;
import java.util.List;

public class SketchRecentColorsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<Integer> noteColors;
    private Context context;
    /**
     * -1 means nothing is selected, so no item gets the selected border or the tick until a
     * position is set.
     */
    private int selectedPosition = -1;
    private boolean isBorderHighlighted = false;
    private boolean isTickEnabled;
    private boolean isDialogFragment;
    /**
     * Overwritten on every getView call, so it only refers to the most recently bound item.
     */
    private ImageView tickView;
    private View selectedBrush;
    private CircularView colorView;
    private int selectedColor;
    private int numColumns;
    private boolean viewAnimation;

    public SketchRecentColorsAdapter(Context context, List<Integer> colors, boolean isTickEnabled, boolean isBorderHighlighted, boolean isDialogFragment) {
        this.noteColors = colors;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.isTickEnabled = isTickEnabled;
        this.isBorderHighlighted = isBorderHighlighted;
        this.isDialogFragment = isDialogFragment;
        // Decides getRow: a list no longer than this count fits in one row, and a longer one uses
        // two.
        numColumns = this.context.getResources().getInteger(R.integer.note_color_column_counts);
    }

    /**
     * Does not notify the grid, so views stay stale until something else causes a redraw, such as
     * setSelectedPosition.
     */
    public void setNoteColors(ArrayList<Integer> colors) {
        noteColors = colors;
    }

    public void setSelectedBrush(View selectedBrush) {
        this.selectedBrush = selectedBrush;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every item so that the border and the tick move to the new position.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setIsBorderHighlighted(boolean isBorderHighlighted) {
        this.isBorderHighlighted = isBorderHighlighted;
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
     * Returns the first index of the color value, or -1 when the list does not contain it.
     */
    public int getPositionForItem(int color) {
        return noteColors.contains(color) ? noteColors.indexOf(color) : -1;
    }

    @Override
    public Integer getItem(int position) {
        return noteColors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    private Bitmap cropBitmap(Bitmap original,float height) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(),(int)height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0f, 0f, null);
        canvas.drawRect(0f, height, original.getWidth(), original.getHeight(), paint);
        return result;
    }

    /**
     * Keeps only the top colorHeight rows of the bitmap, masked to a circle. For a 100x80 bitmap
     * with colorHeight 60, the result is 100x60 and the circle is centered at (50,30) with radius
     * 30. SRC_IN keeps the bitmap's pixels where the circle was drawn, so the circle's own color
     * never shows.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap, int colorHeight) {

        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), colorHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), colorHeight);
        paint.setAntiAlias(true);
        // Clears to fully transparent so that everything outside the circle stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(bitmap.getWidth() / 2, colorHeight / 2, colorHeight / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        return result;
    }

    /**
     * Splits the view height across the rows after subtracting one margin per row. With two rows,
     * colorCount 60 and height 200, the margin is 60*2/100 = 1 and the result is (200-2)/2 = 99.
     */
    public int getColorHeight(int colorCount, int colorViewHeight) {
        return (colorViewHeight - (getMargin(colorCount, colorViewHeight) * getRow())) / getRow();
    }

    public void setViewAnimation(boolean viewAnimation) {
        this.viewAnimation = viewAnimation;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new item is inflated on every call, so no state from a reused view carries over.
        convertView = inflater.inflate(R.layout.default_note_color_recents_grid_item, parent, false);
        int colorViewSingleGridWidth = DisplayUtils.getColorViewSingleGridWidth(context, isDialogFragment, parent, DisplayUtils.isMultiWindow(context));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(colorViewSingleGridWidth, colorViewSingleGridWidth);
        // -1 is RelativeLayout's TRUE value for rules that take no anchor.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        colorView = convertView.findViewById(R.id.color_view);
        if(isDialogFragment){
            colorView.setCircleRadiusOffset((int)this.context.getResources().getDimension(R.dimen.circular_view_offset_for_fragments));
        }
        else{
            colorView.setCircleRadiusOffset((int)this.context.getResources().getDimension(R.dimen.circular_view_offset));
        }
        colorView.setLayoutParams(layoutParams);
        // The order matters: every item starts transparent, then the selected item gets white, or
        // a dark border if its swatch is white. Last, a black swatch always gets white, whether or
        // not it is selected.
        if (isBorderHighlighted) {
            colorView.setCircleBorderColor(this.context.getResources().getColor(R.color.transparent_color));
            if (position == selectedPosition) {
                colorView.setCircleBorderColor(this.context.getResources().getColor(R.color.white_color));
                if (noteColors.get(position) == this.context.getResources().getColor(R.color.white_color)) {
                    colorView.setCircleBorderColor(this.context.getResources().getColor(R.color.header_alpha_black));
                }
                // Only the selected item gets the wider border; the other items keep the view's
                // existing width.
                colorView.setCircleBorderWidth((int) this.context.getResources().getDimension(R.dimen.settings_default_note_color_border_selected));
            }
            if (noteColors.get(position) == this.context.getResources().getColor(R.color.black_color)) {
                colorView.setCircleBorderColor(this.context.getResources().getColor(R.color.white_color));
            }
        }
        colorView.setBackgroundCircleColor(noteColors.get(position));
        // Must run after the colors are set because it reads the tick view from the item that was
        // just inflated.
        setTick(position, convertView, parent);
        return convertView;
    }

    /**
     * Used only to tint the brush nib at position 0, and setting it does not cause a redraw.
     */
    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    /**
     * When ticks are disabled, the tick view is left as it was inflated.
     */
    public void setTick(int position, View convertView, ViewGroup parent) {
        if (isTickEnabled) {
            tickView = convertView.findViewById(R.id.item_tick);
            // Position 0 is kept for the preview of the selected brush rather than for a color
            // tick.
            if (position == 0) {
                int padding = (int)(isDialogFragment ? context.getResources().getDimension(R.dimen.circular_view_offset_for_fragments) : context.getResources().getDimension(R.dimen.circular_view_offset));
                int layoutWidth = DisplayUtils.getColorViewSingleGridWidth(context, isDialogFragment, parent, DisplayUtils.isMultiWindow(context));
                // For example, a cell width of 120 and a padding of 8 give a square of 120 - 40 =
                // 80 px.
                int size = layoutWidth - (5 * padding);
                int width, height;
                width = height = size;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                if (selectedBrush != null) {
                    Bitmap bitmap;
                    // Inflates the brush layout without attaching it, only to pick out the
                    // sub-layout and nib that match the selected brush's id.
                    @SuppressLint("InflateParams") View brushLayoutView = inflater.inflate(R.layout.brush_layout, parent, false);
                    RelativeLayout bitmapView = getBrush(selectedBrush.getId(), null, brushLayoutView);
                    ImageView brushNibImageView = getBrushNib(selectedBrush.getId(), null, brushLayoutView);
                    // The nib is tinted only when there is no animation; when animating, it keeps
                    // the drawable's own color.
                    if (!viewAnimation) {
                        Drawable drawable = brushNibImageView.getDrawable();
                        drawable.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                        brushNibImageView.setImageDrawable(drawable);
                    }
                    // The snapshot is taken at the size of the selected brush view and then
                    // cropped to a circle of size px.
                    bitmap = DisplayUtils.getSnapshot(bitmapView, selectedBrush.getWidth(), selectedBrush.getHeight(), Bitmap.Config.ARGB_8888);
                    tickView.setPadding(0, padding, 0, 0);
                    final Bitmap croppedBitmap = DisplayUtils.getCircleCroppedBitmap(bitmap, size, 0);
                    tickView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    tickView.setImageBitmap(croppedBitmap);
                    tickView.setVisibility(View.VISIBLE);
                    if (viewAnimation) {
                        // Slides the preview from y equal to the bitmap height up to twice the
                        // padding over 150 ms.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tickView, "y", croppedBitmap.getHeight(), (float) (padding * 2));
                        objectAnimator.setDuration(150);
                        objectAnimator.start();
                    }
                } else
                    tickView.setImageBitmap(null);
            } else {
                // The tick is drawn black on bright swatches and white, through ADD, on dark ones
                // for contrast.
                boolean isBrightColor = DisplayUtils.isBrightColor(noteColors.get(position));
                tickView.setImageResource(R.drawable.ic_done);
                if (isBrightColor)
                    tickView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                else
                    tickView.setColorFilter(Color.WHITE, PorterDuff.Mode.ADD);
                if (position == selectedPosition) {
                    // getMargin uses only its first argument and the row count; with 3 and one or
                    // two rows, integer division gives 0.
                    tickView.setPadding(0, 0, getMargin(3, parent.getHeight()), 0);
                    tickView.setVisibility(View.VISIBLE);
                } else
                    tickView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Eraser reuses the marker nib; for an unknown id the passed-in value, null from setTick,
     * comes back unchanged.
     */
    private ImageView getBrushNib(int brushId, ImageView brushNibImageView, View brushLayoutView) {
        if (brushId == R.id.pencil)
            brushNibImageView = brushLayoutView.findViewById(R.id.iv_pencil_nib);
        else if (brushId == R.id.pen)
            brushNibImageView = brushLayoutView.findViewById(R.id.iv_pen_nib);
        else if (brushId == R.id.highlighter)
            brushNibImageView = brushLayoutView.findViewById(R.id.iv_marker_nib);
        else if (brushId == R.id.eraser)
            brushNibImageView = brushLayoutView.findViewById(R.id.iv_marker_nib);
        return brushNibImageView;
    }

    /**
     * Eraser shares the highlighter layout; for an unknown id the passed-in argument is returned
     * unchanged.
     */
    private RelativeLayout getBrush(int brushId, RelativeLayout brushLayout, View brushLayoutView) {
        if (brushId == R.id.pencil)
            brushLayout = brushLayoutView.findViewById(R.id.pencil);
        else if (brushId == R.id.pen)
            brushLayout = brushLayoutView.findViewById(R.id.pen);
        else if (brushId == R.id.highlighter)
            brushLayout = brushLayoutView.findViewById(R.id.highlighter);
        else if (brushId == R.id.eraser)
            brushLayout = brushLayoutView.findViewById(R.id.highlighter);
        return brushLayout;
    }

    public int getMargin(int displayWidth, int displayHeight) {
        // This is a percentage of the first argument scaled by the row count, for example 50 with
        // two rows gives 1.
        return ((displayWidth * getRow()) / 100);
    }

    public int getRow() {
        // Never more than two rows, however many colors there are.
        return getCount() <= numColumns ? 1 : 2;
    }
}
