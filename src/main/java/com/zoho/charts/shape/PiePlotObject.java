package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * This class contains text and pie series in a structure form for easy access
 */

public class PiePlotObject extends DataPlotObject {

    /**
     * Each decoration is optional; a null one is skipped when drawing.
     */
    private IShape outerRing;
    private IShape centerCircle;
    private IShape centerText;
    private IShape innerRing;
    private IShape arrowPointer;

    /**
     * @return the pieSeries
     */
    public PlotSeries getPieSeries() {
        return plotSeries;
    }

    /**
     * @param pieSeries the pieSeries to set
     */
    public void setPieSeries(PlotSeries pieSeries) {

        this.plotSeries = pieSeries;
    }

    public PiePlotObject() {
        super();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Without a pie series nothing is drawn, not even the rings or the center.
        if(getPieSeries() != null) {
            // Order sets the stacking: outer ring, arrow, inner ring, slices, then center circle
            // and text on top.
            if(getOuterRing() != null) {
                getOuterRing().draw(canvas, paint);
            }

            if(getArrowPointer() != null) {
                getArrowPointer().draw(canvas, paint);
            }

            if(getInnerRing() != null) {
                getInnerRing().draw(canvas, paint);
            }

            getPieSeries().draw(canvas, paint);

            if(getCenterCircle() != null) {
                getCenterCircle().draw(canvas, paint);
            }

            if(getCenterText() != null) {
                getCenterText().draw(canvas, paint);
            }
        }
    }


    /**
     * @return the arrowPointer
     */
    public IShape getArrowPointer() {
        return arrowPointer;
    }

    /**
     * @return the centerCircle
     */
    public IShape getCenterCircle() {
        return centerCircle;
    }

    /**
     * @return the centerText
     */
    public IShape getCenterText() {
        return centerText;
    }
    /**
     * @return the innerRing
     */
    public IShape getInnerRing() {
        return innerRing;
    }

    /**
     * @return Shape for data
     */
    @Override
    public IShape getShapeForObject(Object data) {
        if (plotSeries != null) {
            if (plotSeries.getShapeList() != null) {
                for (IShape shape : plotSeries.getShapeList()) {
                    // Matches by reference, not equals, and returns the first hit or null.
                    if (((AbstractShape) shape).getData() == data) {
                        return shape;
                    }
                }
            }
        }
        return null;
    }
    /**
     * @return the outerRing
     */
    public IShape getOuterRing() {
        return outerRing;
    }
    /**
     * @param arrowPointer the arrowPointer to set
     */
    public void setArrowPointer(IShape arrowPointer) {
        this.arrowPointer = arrowPointer;
    }
    /**
     * @param centerCircle the centerCircle to set
     */
    public void setCenterCircle(IShape centerCircle) {
        this.centerCircle = centerCircle;
    }

    /**
     * @param centerText the centerText to set
     */
    public void setCenterText(IShape centerText) {
        this.centerText = centerText;
    }
    /**
     * @param innerRing the innerRing to set
     */
    public void setInnerRing(IShape innerRing) {
        this.innerRing = innerRing;
    }
    /**
     * @param outerRing the outerRing to set
     */
    public void setOuterRing(IShape outerRing) {
        this.outerRing = outerRing;
    }
}
