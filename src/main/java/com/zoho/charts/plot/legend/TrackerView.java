/*
 * Draws the track of a range slider and marks which part of it is selected. The background is
 * either one rectangle filled with the shader, when the slider is linear, or one strip per slider
 * color. On each draw the slider's lower and upper values become thumb positions, which are
 * ordered and used to split the track into left, selected and right rectangles along the vertical
 * or horizontal axis. One MarkerShape is refilled and drawn for each of those spans, and only the
 * constructor that takes a RangeSlider sets the slider that onDraw reads.
 */
package com.zoho.charts.plot.legend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.plot.ShapeGenerator.MarkerShapeCreator;
import com.zoho.charts.shape.MarkerShape;

public class TrackerView extends View {

    /**
     * One instance serves the highlighted span and both unhighlighted spans, so createMarker and
     * the bound size must be set again before each draw.
     */
    protected final MarkerShape highlightMarker = new MarkerShape();
    /**
     * Reused for the linear background and resized to the whole view on each draw.
     */
    protected final RectF filterAreaBound = new RectF();
    /**
     * Left, selected and right span geometry, recomputed on every onDraw pass before the markers
     * are drawn.
     */
    private float selectedWidth, selectedHeight, selectedX, selectedY;
    private float leftWidth, leftHeight, leftX, leftY;
    private float rightWidth, rightHeight, rightX, rightY;
    private final Paint viewPaint = new Paint();
    private RangeSlider rangeSlider;
    /**
     * Applied only on the linear background path, and cleared from the paint right after that
     * rectangle is drawn.
     */
    private Shader shader;

    public TrackerView(Context context) {
        super(context);
    }

    public TrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TrackerView(RangeSlider rangeSlider, Context context) {
        super(context);
        this.rangeSlider = rangeSlider;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears any color, style or shader left on the shared paint by the previous frame's
        // marker draws.
        viewPaint.reset();

        int trackerWidth = getWidth();
        int trackerHeight = getHeight();
        if (rangeSlider.isLinear()) {
            viewPaint.setShader(shader);
            filterAreaBound.set(0, 0, trackerWidth, trackerHeight);
            canvas.drawRect(filterAreaBound, viewPaint);
            viewPaint.setShader(null);
        }else {
            int colorLength = rangeSlider.getColors().length;
            // Strip length is the tracker length divided by the number of colors, rounded; with
            // 300 px and 7 colors each strip is 43 px, so the last strip ends at 301.
            int colorStrip = Math.round((float) rangeSlider.getTrackerLength() / colorLength);
            int x = 0;
            int y = 0;
            // Cross-axis extent: the view width for a vertical track, the height for a horizontal
            // one, so each strip spans the full thickness.
            int currentPosition = rangeSlider.getRangeSliderConfig().isVertical() ? trackerWidth : trackerHeight;

            for (int i = 0; i < colorLength; i++) {
                viewPaint.reset();
                viewPaint.setColor(rangeSlider.getColors()[i]);
                if (rangeSlider.getRangeSliderConfig().isVertical()) {
                    // The compound assignment is evaluated after y is passed as the top edge, so
                    // it both gives this strip's bottom and moves the next strip's start.
                    canvas.drawRect(x, y, currentPosition, y += colorStrip, viewPaint);
                }else {
                    canvas.drawRect(x, y, x += colorStrip, currentPosition, viewPaint);
                }
            }
        }

        double leftValue;

        if(rangeSlider.isLinear()) {
            leftValue = rangeSlider.getLowerValue();
        }
        else {
            // When the slider is not linear, the values are snapped outward to whole numbers, so a
            // lower value of 1.4 and an upper value of 2.3 become 1 and 3.
            leftValue = Math.floor(rangeSlider.getLowerValue());
        }

        double rightValue;

        if(rangeSlider.isLinear()) {
            rightValue = rangeSlider.getUpperValue();
        }
        else {
            rightValue = Math.ceil(rangeSlider.getUpperValue());
        }

        double leftThumbPosition = rangeSlider.getThumbPosition(leftValue);
        double rightThumbPosition = rangeSlider.getThumbPosition(rightValue);

        // swap so that the left position is the smaller one
        if (leftThumbPosition > rightThumbPosition) {
            // Swap without a temporary: for 120 and 40, left becomes 160, right 120, then left 40.
            leftThumbPosition = leftThumbPosition + rightThumbPosition;
            rightThumbPosition = leftThumbPosition - rightThumbPosition;
            leftThumbPosition = leftThumbPosition - rightThumbPosition;
        }

        // Vertical spans stack along y: height 200 with thumbs at 50 and 150 gives left, selected
        // and right heights of 50, 100 and 50.
        if (rangeSlider.getRangeSliderConfig().isVertical()) {
            leftX = rightX = selectedX = 0;
            leftY = 0;
            selectedY = (float) leftThumbPosition;
            rightY = (float)rightThumbPosition;
            leftWidth = rightWidth = selectedWidth = trackerWidth;
            leftHeight = (float)leftThumbPosition;
            selectedHeight = (float)Math.abs(rightThumbPosition - leftThumbPosition);
            rightHeight = (float)Math.abs(trackerHeight - rightThumbPosition);
        } else {
            // Horizontal spans run along x in the same way, each taking the full view height.
            leftX = 0;
            selectedX = (float)leftThumbPosition;
            rightX = (float)rightThumbPosition;
            leftY = rightY = selectedY = 0;
            leftWidth = (float)leftThumbPosition;
            selectedWidth = (float)Math.abs(rightThumbPosition - leftThumbPosition);
            rightWidth = (float)Math.abs(trackerWidth - rightThumbPosition);
            leftHeight = rightHeight = selectedHeight = trackerHeight;
        }

        // The selected span is drawn only when a highlight property is configured, and the marker
        // draw may change the shared paint before the unhighlighted spans use it.
        if (rangeSlider.getRangeSliderConfig().getHighlightMarkerProperty() != null) {
            MarkerShapeCreator.createMarker(rangeSlider.getRangeSliderConfig().getHighlightMarkerProperty(), highlightMarker, selectedX, selectedY, 0);
            highlightMarker.getBoundSize().width = selectedWidth;
            highlightMarker.getBoundSize().height = selectedHeight;
            highlightMarker.draw(canvas, viewPaint);
        }

        if (rangeSlider.getRangeSliderConfig().getUnHighlightMarkerProperty() != null) {
            // The same unhighlight property styles both outer spans; the marker is refilled
            // between the two draws.
            MarkerShapeCreator.createMarker(rangeSlider.getRangeSliderConfig().getUnHighlightMarkerProperty(), highlightMarker, leftX, leftY, 0);
            highlightMarker.getBoundSize().width = leftWidth;
            highlightMarker.getBoundSize().height = leftHeight;
            highlightMarker.draw(canvas, viewPaint);
            MarkerShapeCreator.createMarker(rangeSlider.getRangeSliderConfig().getUnHighlightMarkerProperty(), highlightMarker, rightX, rightY, 0);
            highlightMarker.getBoundSize().width = rightWidth;
            highlightMarker.getBoundSize().height = rightHeight;
            highlightMarker.draw(canvas, viewPaint);
        }
    }

    /**
     * Read on the next onDraw.
     */
    public void setShader(Shader shader) {
        this.shader = shader;
    }

    /**
     * Renders the filter area that lies outside the selected range as a rectangle.
     */

    public static class DefaultUnHighlightMarker implements IMarkerShapeRenderer {

        /**
         * Fills and/or strokes the marker's bound rectangle according to its style, rotated about
         * the marker origin when an angle is set.
         */
        @Override
        public void drawMarker(MarkerShape markerShape, Canvas canvas, Paint paint) {

            boolean rotated = markerShape.getRotationAngle() != 0;

            // Save and restore are paired so the rotation affects only this marker.
            if(rotated) {
                canvas.save();
                canvas.rotate(markerShape.getRotationAngle(), markerShape.getX(), markerShape.getY());
            }

            Paint.Style style = markerShape.getStyle();

            if(style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
                // Fill uses whatever color the caller left on the paint; FILL_AND_STROKE runs this
                // pass and the stroke pass.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(markerShape.getX(), markerShape.getY(), markerShape.getX() + markerShape.getBoundSize().width, markerShape.getY() + markerShape.getBoundSize().height, paint);
            }

            if(style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
                float strokeWidth = markerShape.getStrokeWidth();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(markerShape.getStrokeColor());
                paint.setAlpha(markerShape.getStrokeAlpha());
                // The outline is inset by the stroke width on every side: width 100 with stroke 2
                // spans x+2 to x+98.
                canvas.drawRect(markerShape.getX() + strokeWidth, markerShape.getY() + markerShape.getStrokeWidth(), markerShape.getX() + markerShape.getBoundSize().width - strokeWidth, markerShape.getY() + markerShape.getBoundSize().height - strokeWidth, paint);
            }

            if(rotated) {
                canvas.restore();
            }
        }
    }
}
