/*
 * Builds one legend entry as a constraint layout: a marker-sized form view on the left and a
 * single-line label to its right, both centred vertically in the cell. Only the four-argument
 * constructor runs init, so the others leave the cell empty. init adds both children before
 * cloning the constraint set, since the clone copies constraints only for views already in the
 * layout.
 */
package com.zoho.charts.plot.legend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.model.property.TextProperty;

class LegendCell extends ConstraintLayout {

    public LegendCell(Context context) {
        super(context);
    }

    public LegendCell(Context context, TextProperty textProperty, MarkerProperties markerProperties, int formToTextSpacing) {
        super(context);
        init(context, textProperty, markerProperties, formToTextSpacing);
    }

    public LegendCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegendCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ResourceType")
    public void init(Context context, TextProperty textProperty, MarkerProperties markerProperties, int formToTextSpacing) {
        // The literal ids 1, 2 and 3 for the cell, form and label are the ones the connections
        // below refer to, so they must change together.
        setId(1);
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        View legendFormView = new FormView(context);
        legendFormView.setId(2);
        // Marker width and height are cast to int, so a width of 12.7 becomes 12 pixels.
        legendFormView.setLayoutParams(new ConstraintLayout.LayoutParams((int) markerProperties.getSize().width, (int) markerProperties.getSize().height));

        TextView textView = new TextView(context);
        textView.setId(3);
        textView.setGravity(Gravity.TOP);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The left margin carries the gap between form and label.
        marginLayoutParams.setMargins(formToTextSpacing, 0, 0, 0);
        textView.setLayoutParams(marginLayoutParams);
        textView.setSingleLine(true);
        textView.setMaxLines(1);
        // Text longer than maxLength characters is cut by the filter, and a label that still does
        // not fit its width ends in an ellipsis.
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textProperty.maxLength)});
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(textProperty.textSize);
        textView.setTextColor(textProperty.color);
        textView.setTypeface(textProperty.typeface);

        addView(legendFormView);
        addView(textView);
        ConstraintSet constraintSetBuilder = new ConstraintSet();
        constraintSetBuilder.clone(this);
        // anchor sides: 3 = top, 4 = bottom, 6 = start, 7 = end
        constraintSetBuilder.connect(2, 3, 1, 3);
        // Tying both top and bottom to the parent centres the form vertically; the label gets the
        // same pair below.
        constraintSetBuilder.connect(2, 4, 1, 4);
        constraintSetBuilder.connect(3, 6, 2, 7);
        constraintSetBuilder.connect(3, 3, 1, 3);
        constraintSetBuilder.connect(3, 4, 1, 4);
        constraintSetBuilder.applyTo(this);
    }
}
