/*
 * Draws a dial chart from separately held pieces in a fixed back-to-front order: level arcs, the
 * series, the target marker, the needle, the center text and then the min/max labels. Any piece
 * that is null is skipped. Each piece is stored by reference through plain getters and setters,
 * and the dial series is the inherited plotSeries field.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class DialPlotObject extends DataPlotObject {
    private ArrayList<ArcShape> levelMarker;
    private MarkerShape needle;
    private MarkerShape targetMarker;
    private TextShape centerText;
    private ArrayList<TextShape> minMaxLabels;


    @Override
    public void draw(Canvas canvas, Paint paint) {

        if (levelMarker != null) {
            for (IShape levelMarkerShape : levelMarker) {
                levelMarkerShape.draw(canvas, paint);
            }
        }
        if (plotSeries != null) {
            plotSeries.draw(canvas, paint);
        }
        if (targetMarker != null) {
            targetMarker.draw(canvas, paint);
        }
        if (needle != null) {
            needle.draw(canvas, paint);
        }
        if (centerText != null) {
            centerText.draw(canvas, paint);
        }
        if (minMaxLabels != null) {
            for (TextShape textShape : minMaxLabels) {
                textShape.draw(canvas, paint);
            }
        }
    }

    public TextShape getCenterText() {
        return centerText;
    }

    public PlotSeries getDialSeries() {
        return plotSeries;
    }

    public ArrayList<ArcShape> getLevelMarker() {
        return levelMarker;
    }

    public ArrayList<TextShape> getMinMaxLabels() {
        return minMaxLabels;
    }


    public MarkerShape getNeedle() {
        return needle;
    }

    @Override
    public IShape getShapeForObject(Object obj) {
        // Returns the first series shape, in list order, whose data is the very same object as
        // obj. This uses reference equality, not equals. Returns null if nothing matches or if the
        // series or its list is null. Each listed shape must be castable to AbstractShape.
        if (null != this.plotSeries && null != plotSeries.getShapeList()) {
            for (IShape obtainedShape : plotSeries.getShapeList()) {
                DataAbstractShape iShape = (AbstractShape) obtainedShape;
                if (iShape.getData() == obj) {
                    return iShape;
                }
            }
        }
        return null;
    }

    public MarkerShape getTargetMarker() {
        return targetMarker;
    }

    public void setCenterText(TextShape centerText) {
        this.centerText = centerText;
    }

    public void setDialSeries(PlotSeries dialSeries) {
        // Replaces the inherited series; null is accepted because draw and the lookup both check
        // for it.
        this.plotSeries = dialSeries;
    }

    public void setLevelMarker(ArrayList<ArcShape> levelMarker) {
        this.levelMarker = levelMarker;
    }

    public void setMinMaxLabels(ArrayList<TextShape> minMaxLabels) {
        this.minMaxLabels = minMaxLabels;
    }

    public void setNeedle(MarkerShape needle) {
        this.needle = needle;
    }

    public void setTargetMarker(MarkerShape targetMarker) {
        this.targetMarker = targetMarker;
    }
}
