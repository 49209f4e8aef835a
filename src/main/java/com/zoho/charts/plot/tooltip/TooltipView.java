/*
 * A RecyclerView that shows a chart tooltip. reLoadToolTip passes the selected chart entries to
 * the data-change listener, which turns them into a TooltipEntry for ToolTipAdapter. Once the
 * entry is set, updatePadding centers the cells by changing the values returned by the overridden
 * padding getters, which the layout manager reads. TooltipDecorator adds a gap after each
 * horizontal cell except the last. setType replaces the layout manager and the adapter, so any
 * entry loaded before it is dropped; taps found by the gesture detector are reported with the last
 * entry list.
 */
package com.zoho.charts.plot.tooltip;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.TooltipEntry;
import com.zoho.charts.plot.utils.Utils;

import java.util.List;


public class TooltipView extends RecyclerView {

    private TooltipEntry tooltipEntry;

    /**
     * Holds the last list passed to reLoadToolTip, including null; tap listeners receive it.
     */
    private List<Entry> entry;

    private boolean enable=true;

    private TooltipTapListener tapListener;

    private ToolTipDataChangeListener changeListener;

    /**
     * Pixel gap between horizontal cells, also used in the centering math in
     * updatePaddingForHorizontal.
     */
    public int cellHorizontalSpace=50;

    private ToolTipType type=ToolTipType.HORIZONTAL;

    private final TooltipDecorator tooltipDecorator = new TooltipDecorator();

    private final GestureDetector gestureDetector = new GestureDetector(new TooltipTapGesture());

    /**
     * Field initializers run after the super constructor, so getContext() works here, and type is
     * still HORIZONTAL at this point.
     */
    private ToolTipAdapter toolTipAdapter=new ToolTipAdapter(getContext(),type);

    /**
     * These four fields are what the overridden padding getters return; only the updatePadding
     * helpers change them, so padding set through the normal setters is hidden from code that
     * reads the getters.
     */
    private int paddingTop = 0;

    private int paddingBottom = 0;

    private int paddingLeft = 0;

    private int paddingRight = 0;

    private final Paint longLabelPaint=new Paint();

    public enum ToolTipType{
        HORIZONTAL,
        VERTICAL
    }

    public interface ToolTipDataChangeListener {
        TooltipEntry onTooltipDataChange(List<Entry> entries);
    }

    public interface TooltipTapListener {
        void onToolTipClicked(List<Entry> entries);
    }

    public TooltipView(Context context) {

        super(context);

        // Only this constructor attaches a layout manager and an adapter; with the other two,
        // setType must run before updatePadding can do anything but log.
        setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));

        setHorizontalFadingEdgeEnabled(true);

        setAdapter(toolTipAdapter);

        init();
    }

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    @Override
    public int getPaddingBottom()
    {
        return paddingBottom;
    }

    @Override
    public int getPaddingLeft()
    {
        return paddingLeft;
    }

    @Override
    public int getPaddingRight()
    {
        return paddingRight;
    }

    @Override
    public int getPaddingTop()
    {
        return paddingTop;
    }

    /**
     * Approximates a cell's height by the label text size converted from dp to pixels.
     */
    private float getCellHeight() {

        return Utils.convertDpToPixel(tooltipEntry.labelProp.textSize);
    }

    /**
     * Uses the same measurement as ToolTipAdapter.calcLongestCell, so the centering math uses the
     * width the cells were built with. It returns -999 if both lists are empty.
     */
    private float getLongestLabel() {

        longLabelPaint.setTextSize(Utils.convertDpToPixel(tooltipEntry.labelProp.textSize));

        int maxWidth=-999;

        for (String label : tooltipEntry.getLabel()) {

            if(Utils.calcTextWidth(longLabelPaint,label) > maxWidth){

                maxWidth = Utils.calcTextWidth(longLabelPaint,label);
            }
        }
        longLabelPaint.setTextSize(Utils.convertDpToPixel(tooltipEntry.valueProp.textSize));

        for (String label : tooltipEntry.getValue()) {

            if(Utils.calcTextWidth(longLabelPaint,label) > maxWidth){

                maxWidth = Utils.calcTextWidth(longLabelPaint,label);
            }
        }

        return maxWidth;
    }

    public void init() {

        addItemDecoration(tooltipDecorator);

        setFadingEdgeLength(200);

    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A gesture the detector consumes is reported with the last entry list, which may be null,
        // and is not passed on to the RecyclerView's own touch handling.
        if (gestureDetector.onTouchEvent(event)) {

            if(tapListener!=null) tapListener.onToolTipClicked(entry);

            return true;

        }
        return super.onTouchEvent(event);
    }

    public class TooltipDecorator extends RecyclerView.ItemDecoration {

        /**
         * Set by the updatePadding helpers, not by setType, so it follows the last padding update.
         */
        public ToolTipType type = ToolTipType.HORIZONTAL;

        private TooltipDecorator() {}

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Skipping the last position leaves no trailing gap; updatePaddingForHorizontal allows
            // for this with its half-gap correction.
            if(type==ToolTipType.HORIZONTAL && parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {

                outRect.right = cellHorizontalSpace;
            }

        }
    }

    public void reLoadToolTip(List<Entry> entry) {
        this.entry=entry;
        // A null list empties the adapter's current entry without calling the listener.
        if(entry==null){
            toolTipAdapter.clear();
            toolTipAdapter.notifyDataSetChanged();
            return;
        }
        // Without a data-change listener the list is stored but the cells are not refreshed.
        if(changeListener!=null) {

            this.tooltipEntry=changeListener.onTooltipDataChange(entry);

            if(tooltipEntry==null){

                toolTipAdapter.clear();

                toolTipAdapter.notifyDataSetChanged();

                return;
            }

            // The adapter must hold the entry before updatePadding runs, because updatePadding
            // reads its item count and text widths; the adapter is then set again before
            // notifying.
            toolTipAdapter.setTooltipEntry(tooltipEntry);

            updatePadding();

            setAdapter(toolTipAdapter);

            toolTipAdapter.notifyDataSetChanged();
        }

    }

    public void setDataChangeListener(ToolTipDataChangeListener listener) {

        this.changeListener=listener;
    }

    /**
     * GONE rather than INVISIBLE, so a disabled tooltip takes no layout space.
     */
    public void setEnable(boolean status) {
        enable = status;

        if(enable) {

            setVisibility(VISIBLE);

        } else {

            setVisibility(GONE);
        }
    }

    public void setTapListener(TooltipTapListener tapListener) {

        this.tapListener=tapListener;
    }

    public void setType(ToolTipType type) {

        this.type=type;

        if(type==ToolTipType.HORIZONTAL) {

            setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));

            setHorizontalFadingEdgeEnabled(true);

            setVerticalFadingEdgeEnabled(false);

        } else{

            setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

            setHorizontalFadingEdgeEnabled(false);

            setVerticalFadingEdgeEnabled(true);

        }

        // A new adapter has no entry, so reLoadToolTip must be called again to show data.
        toolTipAdapter=new ToolTipAdapter(getContext(), this.type);

        setAdapter(toolTipAdapter);
    }

    public void updatePadding(){

        try{

            // A missing layout manager is turned into an exception so the catch logs it; any other
            // exception from the helpers logs the same message.
            if(getLayoutManager()==null) throw new Exception();

            if(type==ToolTipType.HORIZONTAL){

                updatePaddingForHorizontal();

            } else {

                updatePaddingForVertical();

            }

        } catch (Exception e){

            Log.e("Tooltip View","No layout manager is attached");
        }

    }

    private void updatePaddingForHorizontal() {

        if(getAdapter()==null) return;

        tooltipDecorator.type=ToolTipType.HORIZONTAL;

        paddingTop=0;
        paddingBottom=0;
        paddingRight=0;
        paddingLeft=0;

        if(getLayoutParams()==null) return;

        // Before the first layout getWidth() is 0, so no left padding is added.
        int tooltipWidth = getWidth();

        int itemCount=getAdapter().getItemCount();

        // Assumes each cell is as wide as the widest text plus one gap.
        int itemWidth = (int) ((getLongestLabel()+cellHorizontalSpace) * itemCount);

        if(itemWidth<tooltipWidth) {

            // Example: a width of 1000, widest text 100, gap 50 and 3 items give an itemWidth of
            // 450, so this line gives 500 - 225 = 275. The decorator adds no gap after the last
            // cell, so the real content is 400 wide. Adding half a gap, 25, gives 300 = (1000 -
            // 400) / 2, which centers the content.
            paddingLeft = Math.round(tooltipWidth / 2F - itemWidth / 2F);

            paddingLeft=paddingLeft+(tooltipEntry.getLabel().size()>0?cellHorizontalSpace/2:0);

        }
    }

    private void updatePaddingForVertical() {

        if(getAdapter()==null) return;

        tooltipDecorator.type=ToolTipType.VERTICAL;

        paddingBottom=0;
        paddingTop=0;
        paddingRight=0;
        paddingLeft=0;

        // Padding is already reset at this point, so a view without layout params ends up with no
        // padding.
        if(getLayoutParams()==null) return;

        int tooltipHeight = getHeight();

        int itemCount=getAdapter().getItemCount();

        // Example: a height of 300 and 3 cells of 40 px give an itemHeight of 120 and a paddingTop
        // of 150 - 60 = 90; only the top padding is set.
        int itemHeight = (int) (itemCount * getCellHeight());

        if(itemHeight<tooltipHeight) {

            paddingTop = Math.round(tooltipHeight / 2F - itemHeight / 2F);

        }

    }

}
