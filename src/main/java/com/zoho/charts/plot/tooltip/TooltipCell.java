/*
 * Builds one tooltip cell in code: a ConstraintLayout holding a label TextView with id 2 and a
 * value TextView with id 3, which ToolTipAdapter's view holder looks up by those ids. For the
 * VERTICAL type the cell is a row as wide as its parent, with the label at the start edge and the
 * value at the end edge. For any other type it is a column exactly maxWidth wide, with the value
 * pinned to the top and the label pinned to the bottom, both centered.
 */
package com.zoho.charts.plot.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class TooltipCell extends ConstraintLayout {

    public TooltipCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TooltipCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TooltipCell(Context context) {
        super(context);
    }

    /**
     * Builds the child views at once, so the type and width must be known at construction; the
     * other constructors leave the cell empty.
     */
    public TooltipCell(Context context, TooltipView.ToolTipType type, int maxWidth) {

        super(context);

        init(type,maxWidth);
    }

    @SuppressLint("ResourceType")
    public void createCellForVerticalTooltip(){

        // Id 1 lets the ConstraintSet below name this cell as the target of its children's
        // connections.
        setId(1);

        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT));

        TextView label = new TextView(getContext());

        // ConstraintSet.clone requires every child to have an id, so the ids are set before the
        // children are added and cloned.
        label.setId(2);

        TextView value = new TextView(getContext());

        value.setId(3);

        ConstraintLayout.LayoutParams labParams=new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);

        ConstraintLayout.LayoutParams valParams=new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);

        label.setLayoutParams(labParams);

        value.setLayoutParams(valParams);

        addView(label);

        addView(value);

        // The children must already be added here: clone copies the constraints of the current
        // children, and applyTo writes the edited copy back onto them.
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(this);

        //Label
        //Alignment start to start (side 6)
        constraintSet.connect(2,6,1,6);

        //Value
        //Alignment end to end (side 7)
        constraintSet.connect(3,7,1,7);

        // Label and value now share one row, with the label against the cell's start edge and the
        // value against its end edge.
        constraintSet.applyTo(this);

    }

    @SuppressLint("ResourceType")
    public void createCellForhorizontalTooltip(int maxWidth){

        setId(1);

        // The width is the adapter's widest measured text, so every cell in a horizontal tooltip
        // has the same width and neighbouring cells line up.
        setLayoutParams(new ConstraintLayout.LayoutParams(maxWidth,ConstraintLayout.LayoutParams.MATCH_PARENT));

        TextView label = new TextView(getContext());

        label.setId(2);

        TextView value = new TextView(getContext());

        value.setId(3);

        // Keeps a long value on one line within the cell width instead of making the cell taller.
        value.setSingleLine(true);

        ConstraintLayout.LayoutParams labParams=new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);

        ConstraintLayout.LayoutParams valParams=new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);

        label.setLayoutParams(labParams);

        label.setGravity(Gravity.CENTER);

        value.setLayoutParams(valParams);

        value.setGravity(Gravity.CENTER);

        addView(label);

        addView(value);

        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(this);

        //Constrained width for 3
        ConstraintSet.Layout params = constraintSet.getConstraint(3).layout;

        // These edits change only the cloned set; they reach the value view when applyTo runs
        // below.
        params.constrainedWidth=true;

        params.widthDefault=ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD;

        //bias of 3 as 0.5
        constraintSet.getConstraint(3).layout.horizontalBias=0.5F;

        //removing the default alignments
        constraintSet.getConstraint(3).layout.rightToRight= ConstraintLayout.LayoutParams.UNSET;

        constraintSet.getConstraint(3).layout.leftToLeft= ConstraintLayout.LayoutParams.UNSET;

        //Label
        //Alignment bottom to bottom (side 4)
        constraintSet.connect(2,4,ConstraintSet.PARENT_ID,4);

        //Value
        //Alignment top to top (side 3)
        constraintSet.connect(3,3,ConstraintSet.PARENT_ID,3);

        // After this the value sits against the cell's top and the label against its bottom, each
        // with centered text.
        constraintSet.applyTo(this);
    }

    public void init(TooltipView.ToolTipType type, int maxWidth){

        // Any other value, including null, builds the horizontal layout.
        if(type == TooltipView.ToolTipType.VERTICAL){

            createCellForVerticalTooltip();

        } else{

            createCellForhorizontalTooltip(maxWidth);

        }

    }

}
