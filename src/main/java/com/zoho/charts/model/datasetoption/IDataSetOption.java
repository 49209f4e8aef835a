package com.zoho.charts.model.datasetoption;

import com.zoho.charts.shape.Renderer.IShapeRenderer;

/**
 * Per data set settings of a chart type.
 */
public class IDataSetOption {

    /** draws the data set's shapes in place of their own drawing; null keeps their own. */
    public IShapeRenderer shapeRenderer = null;
}
