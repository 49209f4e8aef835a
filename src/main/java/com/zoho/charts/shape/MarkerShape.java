/*
 * A point marker centered at (x, y), with its box set by boundSize and its look chosen by type.
 * Star, circle and line markers go to their own drawer classes, while custom markers go to a
 * pluggable renderer. draw resets the paint, applies an optional gradient sized to the bound, lets
 * the base shape prepare the paint, draws the marker and then its sub-shapes. Dash phase, dash
 * intervals and rotation angle are stored here and read through getters.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zoho.charts.model.Gradient.Gradient;
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.plot.utils.FSize;

import java.util.List;

public class MarkerShape extends AbstractShape {
    private FSize boundSize;
    private MarkerType type;
    private float x;
    private float y;
    private float lineDashPhase;
    private float rotationAngle;
    private float[] lineDashIntervals;
    private IMarkerShapeRenderer customMarkerRenderer;

    public enum MarkerType {
        STAR, CIRCLE, LINE, CUSTOM
    }

    public MarkerShape() {
        this.boundSize = new FSize();
        this.type = MarkerType.CIRCLE;
        this.lineDashPhase = 0;
        this.rotationAngle = 0;
    }

    @Override
    public MarkerShape copy() {
        MarkerShape markerShape = new MarkerShape();
        copy(markerShape);
        return markerShape;
    }

    /**
     * Fills an existing marker. boundSize gets a new FSize, but the dash intervals array and the
     * custom renderer are shared by reference.
     */
    public void copy(MarkerShape markerShape) {
        super.copy(markerShape);
        markerShape.x = this.getX();
        markerShape.y = this.getY();
        markerShape.boundSize = new FSize(this.getBoundSize().width, this.getBoundSize().height);
        markerShape.type = this.getType();
        markerShape.lineDashPhase = this.getLineDashPhase();
        markerShape.lineDashIntervals = this.getLineDashIntervals();
        markerShape.rotationAngle = this.getRotationAngle();
        markerShape.customMarkerRenderer = this.getCustomMarkerRenderer();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (isEnabled()) {
            // The paint is reset first, so nothing the caller set on it carries over to the
            // marker. The gradient shader is then built from the current bound and color.
            paint.reset();

            Gradient gradient = this.gradient;
            if (gradient != null) {
                paint.setShader(gradient.applyGradient(getBound(), getColor()));
            }

            super.draw(canvas, paint);

            switch (type) {
                case STAR:
                    StarMarker.drawMarker(this, canvas, paint);
                    break;
                case CIRCLE:
                    CircleMarker.drawMarker(this, canvas, paint);
                    break;
                case LINE:
                    LineMarker.drawMarker(this, canvas, paint);
                    break;
                // With no custom renderer the marker itself draws nothing, but its sub-shapes
                // below are still drawn.
                case CUSTOM:
                    if (getCustomMarkerRenderer() != null) {
                        getCustomMarkerRenderer().drawMarker(this, canvas, paint);
                    }
                    break;
            }
            List<IShape> subIShapes = getSubShapes();
            if (subIShapes != null) {
                for (int i = 0; i < subIShapes.size(); i++) {
                    subIShapes.get(i).draw(canvas, paint);
                }
            }

        }
    }

    @Override
    public RectF getBound() {
        // Returns a box of boundSize centered on (x, y), ignoring rotation. For example, x=50,
        // y=20 with size 10 by 4 gives left 45, top 18, right 55, bottom 22.
        return new RectF(x - boundSize.width / 2, y - boundSize.height / 2, x + boundSize.width / 2, y + boundSize.height / 2);
    }

    public IMarkerShapeRenderer getCustomMarkerRenderer() {
        return customMarkerRenderer;
    }

    public FSize getBoundSize() {
        return boundSize;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public MarkerType getType() {
        return type;
    }

    public float getLineDashPhase() {
        return lineDashPhase;
    }

    public float[] getLineDashIntervals() {
        return lineDashIntervals;
    }

    public void setLineDashPhase(float phase) {
        this.lineDashPhase = phase;
    }

    public void setLineDashIntervals(float[] intervals) {
        this.lineDashIntervals = intervals;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setCustomMarkerRenderer(IMarkerShapeRenderer markerShapeRenderer) {
        this.customMarkerRenderer = markerShapeRenderer;
    }

    public void setBoundSize(FSize boundSize) {
        // Stores the given FSize by reference.
        this.boundSize = boundSize;
    }

    public void setType(MarkerType type) {
        this.type = type;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
