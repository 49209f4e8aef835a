/*
 * Bolds a tapped y-axis limit line label and remembers it, so the next tap can restore its plain
 * typeface. Taps on anything else unbold the remembered label but keep the reference. A later
 * limit line tap therefore sets it back to the default typeface again before bolding the new
 * label.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Typeface;
import android.view.MotionEvent;

import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.TextShape;

public class DefaultYAxisEventHandler implements AxisEventHandler {

    /**
     * The label bolded by the last limit line tap; it is never cleared once set.
     */
    private TextShape limitLineTextShape;

    @Override
    public void execute(MotionEvent ev, AxisObject axisObject, IShape eventGeneratingShape) {
        if (axisObject == null)
            return;
        AxisBase axis = (YAxis) axisObject.getData();
        if (eventGeneratingShape == null || !(eventGeneratingShape instanceof TextShape)) {
            if (limitLineTextShape != null) {
                limitLineTextShape.setTypeface(Typeface.DEFAULT);
                axis.getChart().invalidate();
            }
            return;
        }
        TextShape limitLineTextShape = (TextShape) eventGeneratingShape;
        // Limit line labels are recognized only by the label value "AXIS_LIMITLINE".
        if (!limitLineTextShape.getLabel().equals("AXIS_LIMITLINE")) {
            if (this.limitLineTextShape != null) {
                this.limitLineTextShape.setTypeface(Typeface.DEFAULT);
                axis.getChart().invalidate();
            }
            return;
        }
        if (this.limitLineTextShape != null)
            this.limitLineTextShape.setTypeface(Typeface.DEFAULT);
        limitLineTextShape.setTypeface(Typeface.DEFAULT_BOLD);
        this.limitLineTextShape = limitLineTextShape;
        axis.getChart().invalidate();
    }
}
