/*
 * Draws a range slider's thumb as a marker shape sized to the view. Only the constructor that
 * takes a RangeSlider sets up the slider reference, and draw reads the config through it. Each
 * draw rebuilds the marker from the config's thumb property, turns it by 270 degrees when the
 * config is vertical, and stretches its bounds to the current view size.
 */
package com.zoho.charts.plot.legend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zoho.charts.plot.ShapeGenerator.MarkerShapeCreator;
import com.zoho.charts.shape.MarkerShape;

public class ThumbView extends View {

    private RangeSlider rangeSlider;
    private final Paint viewPaint = new Paint();
    protected final MarkerShape thumbMarker = new MarkerShape();

    public ThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbView(Context context) {
        super(context);
    }


    public ThumbView(RangeSlider rangeSlider,Context context) {
        super(context);
        this.rangeSlider = rangeSlider;
        // The marker's data is this view, so the marker renderer can reach the view it draws in.
        thumbMarker.setData(this);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Needs the RangeSlider constructor and a non-null config. When the thumb marker property
        // is null, only the base view is drawn.
        if (rangeSlider.getRangeSliderConfig().getThumbViewMarkerProperty() != null) {
            MarkerShapeCreator.createMarker(rangeSlider.getRangeSliderConfig().getThumbViewMarkerProperty(), thumbMarker, 0f, 0f, rangeSlider.getRangeSliderConfig().isVertical() ? 270f : 0f);
            // Bounds are set after createMarker on every draw, so the marker always follows the
            // view's current size.
            thumbMarker.getBoundSize().width = getWidth();
            thumbMarker.getBoundSize().height = getHeight();
            thumbMarker.draw(canvas, viewPaint);
        }
    }
}
