/*
 * Shows a chart legend as a scrolling list of marker-and-label cells or, when the continuous flag
 * is set, hands the legend data to a range slider adapter instead. loadLegendData builds the
 * adapter, and setOrientation picks the layout manager and tells the inner item decorator which
 * spacing rules to apply. Whenever data or size changes, updatePadding measures the labels with a
 * shared Paint, computes centring padding that the overridden padding getters report to the layout
 * manager, and rebinds the adapter. For the zigzag layout the measuring pass fills three
 * position-keyed maps that the grid span lookup and the decorator read later, so that pass must
 * run before those cells are laid out. Clicks on cells become enable or disable callbacks on the
 * registered listener.
 */
package com.zoho.charts.plot.legend;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.model.property.TextProperty;
import com.zoho.charts.plot.components.ColorAxis;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.shape.MarkerShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import static com.zoho.charts.plot.utils.Utils.calcTextWidth;
import static com.zoho.charts.plot.utils.Utils.convertDpToPixel;
import static com.zoho.charts.plot.utils.Utils.convertPixelsToDp;

public class LegendView extends RecyclerView implements OnItemClickListener {

    /**
     * Receives cell enable or disable requests and layout-change notices; while it is null, clicks
     * are ignored and no notices are sent.
     */
    private LegendActionListener legendActionListener;
    private boolean enable = true;
    /**
     * When true, loadLegendData builds a range slider adapter, updatePadding does nothing and
     * touch interception is turned off, so it must be set before loadLegendData to take effect.
     */
    private boolean continuousLegend = false;
    /**
     * Handed to the range slider adapter when continuous data is loaded; setRangeSliderConfig only
     * affects adapters built after it is called.
     */
    private RangeSliderConfig rangeSliderConfig = new RangeSliderConfig();

    public interface LegendLabelFormatter {
        /**
         * Used to provide the customized legend label for a LegendEntry.
         * @param entry - LegendEntry for which the formatted label required.
         * @return - Formatted Label.
         */
        String format(LegendEntry entry);
    }

    /**
     * Turns each entry into the text that is measured and shown; init installs a default, and
     * getLongestCellWidth and the zigzag pass call it without a null check.
     */
    private LegendLabelFormatter labelFormatter;

    public enum Position {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL,
        HORIZONTAL_ZIGZAG
    }

    public interface LegendActionListener {

        /**
         * onLegendCellDisable is called when an available cell is clicked, onLegendCellEnable when
         * an unavailable one is.
         */
        void onLegendCellDisable(LegendEntry disabledEntry);

        void onLegendCellEnable(LegendEntry enabledEntry);

        /**
         * Fired after every setOrientation or setPosition call, whether or not the layout manager
         * was replaced.
         */
        void onLegendLayoutChange();
    }

    public LegendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LegendView(Context context) {
        super(context);
        init();
    }

    /**
     * Added once in init and removed when continuous data is loaded; its orientation field changes
     * only when setOrientation swaps the layout manager.
     */
    private final LegendCellDecorator legendCellDecorator = new LegendCellDecorator();
    private Position position = Position.TOP;
    private Orientation orientation = Orientation.HORIZONTAL;

    /**
     * Computed padding in pixels, reported by the overridden getters in place of the view's own
     * padding; each padding pass resets all four to zero first, and only left and top are ever set
     * to non-zero.
     */
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    public TextProperty labelProp = new TextProperty();
    public MarkerProperties formProperties = new MarkerProperties();
    /**
     * Gap in pixels between marker and label, added into every measured cell width.
     */
    public int formLabelMarginInPx = 10;
    public int horizontalOffsetBetweenTwoLegend = 100;
    public int verticalOffsetBetweenTwoLegend = 50;
    /**
     * Edge padding in pixels that the decorator puts before the first and after the last cell when
     * the content is not centred.
     */
    public int legendCellPadding = 20;
    /**
     * Fixed right gap and bottom gap for zigzag cells; the right gap is also counted into the grid
     * span sizes.
     */
    private final int rightOffsetOnItemDecorForHZigZagType = 50;
    private final int bottomOffsetOnItemDecorForHZigZagType = 50;
    /**
     * Keyed by adapter position and filled by the zigzag pass: span width in pixels, whether the
     * cell gets the right gap, and whether it starts a row and so takes left edge padding.
     */
    private final HashMap<Integer, Integer> positionSpanSizeMapping = new HashMap<>();
    private final HashMap<Integer, Boolean> positionOffsetMapping = new HashMap<>();
    private final HashMap<Integer, Boolean> positionPaddingMapping = new HashMap<>();

    /**
     * Height of one cell in pixels, the larger of the marker height and the text size converted
     * from dp; with the default 50 by 50 marker and 14dp text at density 3 this is max(50, 42) =
     * 50.
     */
    private float getCellHeight(){
        return Math.max(formProperties.getSize().height, convertDpToPixel(labelProp.textSize));
    }

    /**
     * Width in pixels of a cell: label text cut to labelProp.maxLength characters, plus marker
     * width and gap. With maxLength 5, "Revenue" is measured as "Reven"; if that is 60 pixels, the
     * 50 pixel marker and 10 pixel gap make 120. A null label gives 0.
     */
    private float getCellWidth(String label, Paint paint) {
        if (label == null) return 0;
        return (label.length() > labelProp.maxLength ? calcTextWidth(paint, label.substring(0, labelProp.maxLength)) : calcTextWidth(paint, label)) + formProperties.getSize().width + formLabelMarginInPx;
    }

    /**
     * Casts to LinearLayoutManager, which GridLayoutManager extends; a null manager would throw,
     * so both callers check for null first.
     */
    private int getCurrentScrollOrientation(){
        return ((LinearLayoutManager) getLayoutManager()).getOrientation();
    }

    /**
     * Shared by all instances; each user sets its text size from labelProp just before measuring,
     * so a size left by another instance is not used.
     */
    private static final Paint LONGEST_CELL_WIDTH_PAINT = new Paint();

    /**
     * Returns the widest cell in dp, not pixels, so callers convert it back with convertDpToPixel.
     * Labels are measured in pixels, trimmed to maxLength, and null labels are skipped. Example at
     * density 2: a 100 pixel label with a 50 pixel marker and 10 pixel gap gives 50 + 30 = 80 dp,
     * which callers turn back into 160 pixels.
     */
    private float getLongestCellWidth() {
        final List<LegendEntry> legend = ((LegendViewAdapter) getAdapter()).legend;
        LONGEST_CELL_WIDTH_PAINT.setTextSize(labelProp.textSize * getResources().getDisplayMetrics().density);
        int longestLabelWidth = -999;
        for (LegendEntry entry : legend) {
            String label = labelFormatter.format(entry);
            if (label == null) continue;
            int width = label.length() > labelProp.maxLength ? calcTextWidth(LONGEST_CELL_WIDTH_PAINT, label.substring(0, labelProp.maxLength)) : calcTextWidth(LONGEST_CELL_WIDTH_PAINT, label);
            if (width > longestLabelWidth) {
                longestLabelWidth = width;
            }
        }
        final float maxLabelWidth = convertPixelsToDp(longestLabelWidth);
        return maxLabelWidth  + convertPixelsToDp(formProperties.getSize().width + formLabelMarginInPx);
    }

    /**
     * Centres a single row, assuming every cell is as wide as the longest one with 100 pixels
     * between cells. Example: 3 cells of 120 pixels give 2 * 100 + 360 = 560, so an 800 pixel wide
     * view gets paddingLeft round(400 - 280) = 120. Height is one cell plus 20; a 50 pixel cell in
     * a 100 pixel high view gives paddingTop round(50 - 35) = 15.
     */
    private void updatePaddingForHorizontal() {
        paddingBottom = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingLeft = 0;

        // The resets run before this return, so a view without layout params or adapter reports
        // zero padding.
        if (getLayoutParams() == null || getAdapter() == null) return;

        int measuredWidth = getWidth(); //viewportwidth
        int measuredHeight = getHeight();

        final int cellCount = getAdapter().getItemCount();
        int contentWidth = (cellCount - 1) * 100 + (int) (cellCount * convertDpToPixel(getLongestCellWidth()));
        float contentHeight = getCellHeight() + 20f;

        if (contentWidth < measuredWidth) {
            paddingLeft = Math.round(measuredWidth / 2f - contentWidth / 2f);
        }

        if (contentHeight < measuredHeight) {
            paddingTop = Math.round(measuredHeight / 2f - contentHeight/ 2f);
        }
    }

    /**
     * Packs cells into rows left to right, with xOffset holding the width used in the current row,
     * and records in the three position maps how each cell's span is built. It then sets the grid
     * span count to the usable width, so one span equals one pixel.
     */
    private void updatePaddingForHorizontalZigzag() {
        paddingBottom = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingLeft = 0;

        if (getLayoutParams() == null || getAdapter() == null || getLayoutManager() == null) return;

        int measuredWidth = getWidth(); //viewportwidth
        int measuredHeight = getHeight();

        final List<LegendEntry> legend = ((LegendViewAdapter) getAdapter()).legend;
        final int cellCount = legend.size(); //adapter get item count
        LONGEST_CELL_WIDTH_PAINT.setTextSize(labelProp.textSize * getResources().getDisplayMetrics().density);

        int xOffset = 0;
        int spanIndex = 0;
        // number of rows
        int contentHeight = 1;
        int contentWidth = 0;

        // Three cases per cell: it fits with its right gap, it fits only without the gap, or it
        // starts a new row. Example with width 500, padding 20, gap 50 and three 150 pixel cells:
        // cell 0 fits, xOffset 220; cell 1 needs 150 + 50 + 20 + 220 = 440, so xOffset becomes
        // 420; cell 2 needs 640 and then 590, both over 500, so it opens row two with xOffset 220
        // and contentHeight 2.
        for (int index = 0; index < cellCount; index++) {
            String label = labelFormatter.format(legend.get(index));
            final int cellWidth = (int) getCellWidth(label, LONGEST_CELL_WIDTH_PAINT);

            if (cellWidth + rightOffsetOnItemDecorForHZigZagType + legendCellPadding + xOffset < measuredWidth) { // adding span size with padding and offset
                positionSpanSizeMapping.put(index, cellWidth);
                positionOffsetMapping.put(index, true);
                positionPaddingMapping.put(index, false);

                // The first cell starts the first row, so it takes the left edge padding and its
                // width counts that padding.
                if(index == 0){
                    positionPaddingMapping.put(index, true);
                    xOffset += cellWidth + rightOffsetOnItemDecorForHZigZagType + legendCellPadding;
                    spanIndex++;
                    contentWidth += cellWidth + rightOffsetOnItemDecorForHZigZagType + legendCellPadding;
                } else{
                    xOffset += cellWidth + rightOffsetOnItemDecorForHZigZagType;
                    contentWidth += cellWidth + rightOffsetOnItemDecorForHZigZagType;
                }
            } else if (cellWidth + legendCellPadding + xOffset < measuredWidth) {
                positionSpanSizeMapping.put(index, cellWidth);
                positionOffsetMapping.put(index, false);
                positionPaddingMapping.put(index, false);

                if (index == 0){
                    positionPaddingMapping.put(index, true);
                }

                contentWidth += cellWidth + legendCellPadding;
                xOffset += cellWidth + legendCellPadding;
                spanIndex++;
            } else {
                xOffset = cellWidth + rightOffsetOnItemDecorForHZigZagType + legendCellPadding;
                positionSpanSizeMapping.put(index, Math.min(cellWidth, measuredWidth - rightOffsetOnItemDecorForHZigZagType - legendCellPadding));
                positionOffsetMapping.put(index, true);
                positionPaddingMapping.put(index, true);
                contentWidth += xOffset;
                spanIndex++;
                contentHeight++;
            }
        }

        // Content height in pixels: rows times cell height plus bottom gap; 2 rows of 50 pixel
        // cells give 200, so a 300 pixel high view gets paddingTop 50.
        float contentWidthPixel = (getCellHeight() + bottomOffsetOnItemDecorForHZigZagType) * contentHeight;
        if (contentWidth < measuredWidth) {
            // Edge padding counted into contentWidth is taken out again before centring, because
            // the decorator and span lookup drop left edge padding once paddingLeft is non-zero.
            paddingLeft = Math.round(measuredWidth / 2f - (contentWidth - spanIndex * legendCellPadding) / 2f);
        }
        if (contentWidthPixel < measuredHeight) {
            paddingTop = Math.round(measuredHeight / 2f - contentWidthPixel / 2f);
        }

        ((GridLayoutManager) getLayoutManager()).setSpanCount(measuredWidth - paddingLeft);

    }

    /**
     * Centres a single column, allowing 50 pixels below each cell and using the longest cell as
     * the width. Example: 4 cells 50 pixels high give 4 * 50 + 200 = 400, so a 600 pixel high view
     * gets paddingTop 100; a 120 pixel cell in a 400 pixel wide view gets paddingLeft 140.
     */
    private void updatePaddingForVertical() {
        paddingBottom = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingLeft = 0;

        if (getLayoutParams() == null || getAdapter() == null) return;

        int measuredWidth = getWidth();
        int measuredHeight = getHeight();

        final int cellCount = getAdapter().getItemCount();

        final float cellHeight = getCellHeight();
        final float cellWidth = convertDpToPixel(getLongestCellWidth());
        final int contentHeight = cellCount * 50 + Math.round(cellCount * cellHeight);

        if (contentHeight < measuredHeight) {
            paddingTop = Math.round(measuredHeight / 2f - contentHeight / 2f);
        }

        if (cellWidth < measuredWidth) {
            paddingLeft = Math.round(measuredWidth / 2f - cellWidth / 2f);
        }
    }


    /**
     * Called from every constructor: attaches the spacing decorator, sets a 200 pixel fading edge,
     * makes the marker a filled 50 by 50 circle at full alpha and installs a formatter returning
     * the entry's own label. No layout manager is set here, so padding cannot be computed until
     * setOrientation has run.
     */
    public void init() {

        addItemDecoration(legendCellDecorator);
        setFadingEdgeLength(0x000000C8);

        //Setting default properties
        formProperties.setSize(FSize.getInstance(50, 50));
        formProperties.setStyle(Paint.Style.FILL);
        formProperties.setType(MarkerShape.MarkerType.CIRCLE);
        formProperties.setFillAlpha(255);
        formProperties.setStrokeAlpha(255);

        labelFormatter = new LegendLabelFormatter() {
            @Override
            public String format(LegendEntry entry) {
                return entry.label;
            }
        };
    }

    public boolean isContinuousLegend() {
        return continuousLegend;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Method to set whether or not the LegendView is enabled and should be drawn.
     */
    public void setEnable(boolean enable) {
        // GONE also removes the view from its parent's layout, not only from drawing.
        this.enable = enable;
        if (enable) this.setVisibility(VISIBLE);
        else this.setVisibility(GONE);
    }

    /**
     * The clicked item's tag is read as its label and matched back to an entry; the entry's
     * isAvailable flag picks the callback, and the flag itself is not changed here.
     */
    @Override
    public void OnItemClick(View itemView) {
        if (legendActionListener != null) {
            String label = (String) itemView.getTag();
            LegendEntry legendCell = getLegendCellForLabel(label);
            if (legendCell.isAvailable) {
                if (legendActionListener != null) {
                    legendActionListener.onLegendCellDisable(legendCell);
                }
            } else {
                if (legendActionListener != null) {
                    legendActionListener.onLegendCellEnable(legendCell);
                }
            }
        }
    }

    public LegendLabelFormatter getLabelFormatter() {
        return labelFormatter;
    }

    /**
     * Method to get the LegendCell object that has the particular label given.
     */
    public LegendEntry getLegendCellForLabel(String label) {
        // Returns null while a range slider adapter or no adapter is attached.
        if (getAdapter() != null && getAdapter() instanceof LegendViewAdapter) {
            LegendViewAdapter adapter = (LegendViewAdapter) getAdapter();
            return adapter.getLegendForLabel(label);
        } else {
            return null;
        }
    }

    /**
     * Returns the adapter's own list rather than a copy; without a legend adapter a new empty list
     * is returned.
     */
    @SuppressWarnings("unused")
    public List<LegendEntry> getLegendEntries() {
        if (getAdapter() instanceof LegendViewAdapter) {
            return ((LegendViewAdapter) getAdapter()).legend;
        }
        return new ArrayList<>();
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * Layout managers read padding through these getters, so the values computed by the padding
     * passes position the cells in place of any padding set on the view.
     */
    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    public Position getPosition() {
        return position;
    }

    public RangeSliderConfig getRangeSliderConfig() {
        return rangeSliderConfig;
    }

    public void loadLegendData(List<LegendEntry> legend) {
        // Null or empty input is ignored and the previous adapter stays attached.
        if (legend == null || legend.isEmpty()) {
            return;
        }

        // A LINEAR colour axis takes all stops from the first entry's double array and colour
        // array; other types take each entry's data and first colour, so three entries yield three
        // data objects and three colours.
        if(continuousLegend){
            ArrayList<Object> data = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            if (legend.get(0).type == ColorAxis.Type.LINEAR) {
                double[] d = ((double[]) legend.get(0).data);
                for(double v : d){
                    data.add(v);
                }

                int[] c = legend.get(0).colors;
                for(int v : c){
                    colors.add(v);
                }
            } else {
                for(LegendEntry legend1 : legend){
                    data.add(legend1.data);
                    colors.add(legend1.colors[0]);
                }
            }

            int[] iColors = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                iColors[i] = colors.get(i);
            }

            boolean isContinuous = legend.get(0).type == ColorAxis.Type.LINEAR;
            setAdapter(new RangeSliderViewAdapter(getContext(), data, iColors, isContinuous, rangeSliderConfig));
            // The cell spacing decorator is removed so it does not act on the slider adapter, and
            // padding is not updated because updatePadding ignores continuous legends.
            removeItemDecoration(legendCellDecorator);
            return;
        }
        //setting the adaper
        LegendViewAdapter legendViewAdapter = new LegendViewAdapter(getContext(), legend, labelProp, formProperties, labelFormatter, formLabelMarginInPx, this);
        setAdapter(legendViewAdapter);

        updatePadding();
    }

    /**
     * OnInterceptTouchEvent method from ViewGroup class.
     * Touch events are not intercepted for a continuous legend.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false lets the slider's children receive drags instead of the list claiming
        // them for scrolling.
        if (continuousLegend) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // A new size changes how much padding centring needs and, for zigzag, where cells wrap.
        updatePadding();
    }

    public void setContinuousLegend(boolean continuousLegend) {
        this.continuousLegend = continuousLegend;
    }

    /**
     * loadLegendData passes the formatter to each new adapter while the measuring passes read this
     * field on every run, so set it before loading data.
     */
    public void setLabelFormatter(LegendLabelFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
    }

    public void setLegendActionListener(LegendActionListener legendActionListener) {
        this.legendActionListener = legendActionListener;
    }

    /**
     * Method to set the Orientation of this LegendView.
     */
    public void setOrientation(Orientation orientation) {
        // Each branch swaps the manager only when the current one does not match.
        // GridLayoutManager extends LinearLayoutManager and this one scrolls vertically, so the
        // vertical branch checks for it explicitly while the horizontal branch replaces it through
        // its scroll direction. The null check comes first because getCurrentScrollOrientation
        // casts the manager.
        this.orientation = orientation;
        if (orientation == Orientation.VERTICAL) {
            if (getLayoutManager() == null || getLayoutManager() instanceof GridLayoutManager || getCurrentScrollOrientation() != RecyclerView.VERTICAL) {
                setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                legendCellDecorator.orientation = Orientation.VERTICAL;
            }
        } else if (orientation == Orientation.HORIZONTAL) {
            if (getLayoutManager() == null || getCurrentScrollOrientation() != RecyclerView.HORIZONTAL) {
                setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                legendCellDecorator.orientation = Orientation.HORIZONTAL;
            }
        } else if (orientation == Orientation.HORIZONTAL_ZIGZAG) {
            if (getLayoutManager() == null || !(getLayoutManager() instanceof GridLayoutManager)) {
                // Starts with one span; the zigzag pass later sets the span count to the usable
                // width in pixels.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int spanSize = 0;
                        if (positionSpanSizeMapping.containsKey(position)) {
                            spanSize = positionSpanSizeMapping.get(position) + (positionOffsetMapping.get(position) ? rightOffsetOnItemDecorForHZigZagType : 0) + (positionPaddingMapping.get(position) ? (paddingLeft == 0 ? legendCellPadding : 0) : 0);
                        }
                        return spanSize;
                    }
                });
                setLayoutManager(gridLayoutManager);
                legendCellDecorator.orientation = Orientation.HORIZONTAL_ZIGZAG;
            }
        }

        if(legendActionListener != null) legendActionListener.onLegendLayoutChange();
    }

    public void setPosition(Position position) {
        this.position = position;
        if(legendActionListener != null) legendActionListener.onLegendLayoutChange();
    }

    public void setRangeSliderConfig(RangeSliderConfig rangeSliderConfig) {
        this.rangeSliderConfig = rangeSliderConfig;
    }

    /**
     * Picks the padding pass from the manager's scroll direction and the stored orientation; a
     * zigzag grid scrolls vertically, so it falls to the last branch. Nothing happens until the
     * view has a measured size, and onSizeChanged calls this again later. Any exception in the
     * block, including ones from the passes, is logged with the same message.
     */
    public void updatePadding() {

        if (continuousLegend) return;

        try {
            if (getLayoutManager() == null) {
                throw new Exception();
            }

            else if ((getCurrentScrollOrientation() == RecyclerView.VERTICAL) && orientation != Orientation.HORIZONTAL_ZIGZAG) {
                if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                    updatePaddingForVertical();

                    // Rebinding makes the layout manager and decorator read the new padding and
                    // maps.
                    if(getAdapter() != null) getAdapter().notifyDataSetChanged();
                }
            } else if ((getCurrentScrollOrientation() == RecyclerView.HORIZONTAL)) {
                if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                    updatePaddingForHorizontal();

                    if(getAdapter() != null) getAdapter().notifyDataSetChanged();
                }
            } else if ((getCurrentScrollOrientation() == RecyclerView.VERTICAL) && orientation == Orientation.HORIZONTAL_ZIGZAG) {
                if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                    updatePaddingForHorizontalZigzag();

                    if(getAdapter() != null) getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("Legend view", "No layout manager is attached ");
        }
    }

    /**
     * Same branch choice as updatePadding, but the pass runs on the first global layout where the
     * view has a non-zero size and the listener then unregisters itself so it runs once. The
     * branch is fixed when this is called, not when the listener fires.
     */
    public void updatePadding1() {

        if (continuousLegend) return;

        try {
            if (getLayoutManager() == null) {
                throw new Exception();
            }

            else if ((getCurrentScrollOrientation() == RecyclerView.VERTICAL) && orientation != Orientation.HORIZONTAL_ZIGZAG) {
                getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    updatePaddingForVertical();

                                    if(getAdapter() != null) getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
            } else if ((getCurrentScrollOrientation() == RecyclerView.HORIZONTAL)) {
                getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    updatePaddingForHorizontal();

                                    if(getAdapter() != null) getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
            } else if ((getCurrentScrollOrientation() == RecyclerView.VERTICAL) && orientation == Orientation.HORIZONTAL_ZIGZAG) {
                getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    updatePaddingForHorizontalZigzag();

                                    if(getAdapter() != null) getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Log.e("Legend view", "No layout manager is attached ");
        }
    }

    /**
     * Adds spacing around each cell according to its orientation, reading the outer view's padding
     * and zigzag maps, so it must stay in step with the layout manager set by setOrientation.
     */
    public class LegendCellDecorator extends RecyclerView.ItemDecoration {
        public Orientation orientation = Orientation.HORIZONTAL;

        private LegendCellDecorator() {}

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Single row: gaps between cells, with edge padding before the first and after the
            // last only when paddingLeft is zero. A lone cell counts as the last, so it gets only
            // right padding.
            if (orientation == Orientation.HORIZONTAL) {
                if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                    if (paddingLeft == 0) {
                        outRect.right = legendCellPadding;
                    }
                } else {
                    outRect.right = horizontalOffsetBetweenTwoLegend;
                    if(parent.getChildAdapterPosition(view) == 0){
                        if(paddingLeft == 0) outRect.left = legendCellPadding;
                    }
                }
            } else if (orientation == Orientation.HORIZONTAL_ZIGZAG) {
                // The last cell gets no right gap, every cell gets the bottom gap between rows,
                // and row starts get left edge padding only when content is not centred, matching
                // the span lookup.
                int index = parent.getChildAdapterPosition(view);
                if(index != parent.getAdapter().getItemCount() - 1){
                    if(positionOffsetMapping.containsKey(index) && positionOffsetMapping.get(index)){
                        outRect.right = rightOffsetOnItemDecorForHZigZagType;
                    }
                }
                if(paddingLeft == 0){
                    // Positions not yet laid out by the zigzag pass have no entry here.
                    if(positionPaddingMapping.containsKey(index) && positionPaddingMapping.get(index)){
                        outRect.left = legendCellPadding;
                    }
                }

                outRect.bottom = bottomOffsetOnItemDecorForHZigZagType;

            } else {
                // Single column: the same rules as the row case, using vertical gaps and
                // paddingTop.
                if ((parent.getChildAdapterPosition(view)) == (parent.getAdapter().getItemCount() - 1)) {
                    if(paddingTop == 0) outRect.bottom = legendCellPadding;
                } else {
                    outRect.bottom = verticalOffsetBetweenTwoLegend;
                    if(parent.getChildAdapterPosition(view) == 0){
                        if(paddingTop == 0) outRect.top = legendCellPadding;
                    }
                }
            }
        }
    }

}
