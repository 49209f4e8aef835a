/*
 * Feeds a TooltipEntry's parallel label and value lists into a RecyclerView, one TooltipCell per
 * position. setTooltipEntry stores the entry and measures the widest text first, because
 * onCreateViewHolder passes that width to each new cell. onBindViewHolder then copies the text,
 * size and color for each position.
 */
package com.zoho.charts.plot.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.charts.model.data.TooltipEntry;
import com.zoho.charts.plot.utils.Utils;

public class ToolTipAdapter extends RecyclerView.Adapter<ToolTipAdapter.TooltipViewHolder> {

    /**
     * This is the same object passed to setTooltipEntry, so clear() also empties the caller's
     * lists.
     */
    private TooltipEntry entry;

    private final Context context;

    private final TooltipView.ToolTipType type;

    private final Paint longLabelPaint=new Paint();

    private int maxWidth;

    public ToolTipAdapter(Context context, TooltipView.ToolTipType type) {

        this.context = context;

        this.type = type;
    }

    /**
     * Finds the widest text in pixels across all labels and values, each measured at its own dp
     * text size converted to pixels. If both lists are empty, maxWidth stays -999.
     */
    private void calcLongestCell() {

        longLabelPaint.setTextSize(Utils.convertDpToPixel(entry.labelProp.textSize));

        maxWidth=-999;

        for (String label : entry.getLabel()) {

            if(Utils.calcTextWidth(longLabelPaint,label) > maxWidth){

                maxWidth = Utils.calcTextWidth(longLabelPaint,label);
            }
        }

        longLabelPaint.setTextSize(Utils.convertDpToPixel(entry.valueProp.textSize));

        for (String value : entry.getValue()) {

            if(Utils.calcTextWidth(longLabelPaint,value) > maxWidth){

                maxWidth = Utils.calcTextWidth(longLabelPaint,value);
            }

        }
    }

    /**
     * Empties the entry's lists in place instead of dropping the entry, so getItemCount returns 0
     * and the caller's entry object is emptied as well.
     */
    public void clear(){

        if(entry!=null){

            entry.getLabel().clear();

            entry.getValue().clear();
        }

    }

    @Override
    public int getItemCount() {

        if(entry!=null) {

            // The item count follows the label list only; onBindViewHolder reads the value list at
            // the same position, so that list must be at least as long.
            return entry.getLabel().size();

        }

        return 0;
    }

    @Override
    public TooltipViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        // The width is read only when a cell is created, so cells created before a later
        // setTooltipEntry keep the earlier width.
        View view = new TooltipCell(context,type,maxWidth);

        return new TooltipViewHolder(view);
    }

    public void setTooltipEntry(TooltipEntry entry) {

        this.entry=entry;

        calcLongestCell();
    }

    @Override
    public void onBindViewHolder(TooltipViewHolder holder, int position) {

        holder.label.setText(entry.getLabel().get(position));

        holder.label.setTextSize(entry.labelProp.textSize);

        holder.label.setTextColor(entry.labelProp.color);

        holder.value.setText(entry.getValue().get(position));

        holder.value.setTextSize(entry.valueProp.textSize);

        holder.value.setTextColor(entry.valueProp.color);

    }

    public class TooltipViewHolder extends RecyclerView.ViewHolder {

        public TextView label ;

        public TextView value ;

        @SuppressLint("ResourceType")
        public TooltipViewHolder(View view) {

            super(view);

            // Ids 2 and 3 are the ones TooltipCell assigns to its label and value TextViews.
            label= view.findViewById(2);

            value= view.findViewById(3);
        }

    }
}
