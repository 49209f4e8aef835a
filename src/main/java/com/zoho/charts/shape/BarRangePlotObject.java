/*
 * Draws a range-bar series, then whisker shapes, then optional component labels, so the labels
 * paint on top. The whisker and component-label lists start empty rather than null.
 * setWhiskersShapes turns null into an empty list, but setComponentLabelShapes stores its argument
 * unchanged, so it needs a non-null list for draw and setVisibilityForDataLabels to iterate.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.shape.custom.WhiskerShape;

import java.util.ArrayList;
import java.util.List;

public class BarRangePlotObject extends DataPlotObject {

    List<WhiskerShape> whiskersShapes = new ArrayList<WhiskerShape>();
    List<IShape> componentLabelShapes = new ArrayList<IShape>();
    /**
     * Defaults to true and is changed only by drawComponentLabelShapes. It affects only draw and
     * does not touch each label's enabled flag.
     */
    private boolean drawComponentLabels = true;

    @Override
    public void draw(Canvas canvas, Paint paintObject) {
        if(plotSeries != null) {
            plotSeries.draw(canvas, paintObject);
        }

        for(IShape shape : whiskersShapes) {
            shape.draw(canvas, paintObject);
        }

        // When the flag is false the component labels are skipped entirely, whatever their enabled
        // state.
        if (drawComponentLabels){
            for (IShape componentLabelShape : componentLabelShapes){
                componentLabelShape.draw(canvas, paintObject);
            }
        }
    }

    public void drawComponentLabelShapes(boolean drawComponentLabelShapes){
        this.drawComponentLabels = drawComponentLabelShapes;
    }

    public PlotSeries getBarRangePlotSeries() {
        return plotSeries;
    }

    public List<IShape> getComponentLabelShapes() {
        return componentLabelShapes;
    }

    /**
     * Searches only the series shapes by identity (==); whiskers and component labels are never
     * matched.
     */
    public IShape getShapeForObject(Object object) {
        if(plotSeries != null && plotSeries.getShapeList() != null) {
            for(IShape shape : plotSeries.getShapeList()) {
                AbstractShape abstractShape = (AbstractShape)shape;
                if(abstractShape.getData() == object) {
                    return abstractShape;
                }
            }
        }
        return null;
    }

    public List<WhiskerShape> getWhiskersShapes() {
        return whiskersShapes;
    }

    public void setBarRangePlotSeries(PlotSeries barSeries) {
        this.plotSeries = barSeries;
    }

    public void setComponentLabelShapes(List<IShape> componentLabelShapes) {
        this.componentLabelShapes = componentLabelShapes;
    }

    /**
     * Calls super first so the base data labels are updated. It then enables or disables only the
     * TextShape entries among the component labels and leaves other shape types unchanged.
     */
    @Override
    public void setVisibilityForDataLabels(boolean labelVisibility) {
        super.setVisibilityForDataLabels(labelVisibility);
        for(int i = 0; i < this.componentLabelShapes.size(); i++) {
            if(componentLabelShapes.get(i) instanceof TextShape) {
                componentLabelShapes.get(i).setEnabled(labelVisibility);
            }
        }
    }

    public void setWhiskersShapes(List<WhiskerShape> whiskersShapes) {
        // A null argument becomes an empty list, so the loop in draw needs no null check.
        if(whiskersShapes == null) {
            this.whiskersShapes = new ArrayList<WhiskerShape>();
        } else {
            this.whiskersShapes = whiskersShapes;
        }
    }
}
