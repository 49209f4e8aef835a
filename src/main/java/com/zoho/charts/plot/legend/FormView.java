/*
 * A view that paints its stored marker shape with a fill-style paint on each draw, and paints
 * nothing while no shape is set.
 */
package com.zoho.charts.plot.legend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.zoho.charts.shape.MarkerShape;

public class FormView extends View {

    private final Paint paint = new Paint();
    MarkerShape formShape;

    public FormView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (formShape !=  null) {
            formShape.draw(canvas, paint);
        }
    }

    public void updateFormShape(MarkerShape formShape) {
        // This only stores the shape, which appears on the next onDraw.
        this.formShape = formShape;
    }
}
