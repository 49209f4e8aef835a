/*
 * Builds the filled region shapes of a geographic heat map. Each visible entry of a visible
 * GEO_HEATMAP data set is matched by key to a prebuilt feature path held by the GeoMapDataManager.
 * Feature keys that no visible entry claimed are drawn as well, in the plot's fill colour and with
 * no data attached. Features with no path, no bound, or a bound whose pixel projection lies wholly
 * outside the content rectangle are skipped. Each kept path goes through a clone-and-translate
 * step with the chart's plot X and Y transformers and is then styled for fill and stroke.
 * generatePlotShapes wraps the result in a PlotSeries and stores it on the chart's GEO_HEATMAP
 * plot object.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.GeoMapHelper;
import com.zoho.charts.plot.plotdata.GeoMapPlotOptions;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.GeoMapPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.wrapper.GeoMapDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class GeoMapShapeGenerator extends TextShapeGenerator{

    /**
     * Returns data-coloured shapes first, in data set and entry order, followed by shapes for
     * unmatched feature keys; the order of that second group follows HashSet iteration and is not
     * fixed.
     */
    private  static List<DataPathShape> generateFeatureShapesForData(ZChart zChart,GeoMapDataManager geoMapDataManager)
    {
        GeoMapPlotOptions plotOptions = getGeoMapPlotOptions(zChart);

        List<DataPathShape> featureSubShapes = new ArrayList<>();

        List<DataSet> dataSets = zChart.getData().getDataSets();

        List<DataSet> visibleDataSets = ChartData.getVisibleDataSetByType(dataSets, ZChart.ChartType.GEO_HEATMAP);

        RectF contentRect = zChart.getViewPortHandler().getContentRect();

        Transformer pathTransformerX = zChart.getPlotTransformerX();
        Transformer pathTransformerY = zChart.getPlotTransformerY();

        Map<String,DataPathShape> featureShapeMapForFeatureKey = geoMapDataManager.getFeatureShapeMap();
        Map<String, RectF> featureBoundMap = geoMapDataManager.getFeatureBoundMap();

        // Starts as every known feature key; each visible entry's key is struck off, so what
        // remains after the first loop is the set of features with no visible data.
        HashSet<String> missingFeatureKeys = new HashSet<>(geoMapDataManager.getFeatureKeys());

        for(DataSet dataSet:visibleDataSets)
        {
            IShapeRenderer shapeRenderer = null;
            if(dataSet.getDataSetOption() != null)
            {
                shapeRenderer = dataSet.getDataSetOption().shapeRenderer;
            }
            for(Entry entry : dataSet.getValues())
            {
                if (!entry.isVisible) {
                    continue;
                }
                String key = getKey(entry,plotOptions);

                // Removed before the shape and bound checks, so a key used by a visible entry is
                // never drawn as a missing feature, even when its own shape is skipped below.
                missingFeatureKeys.remove(key);

                DataPathShape featureShape = featureShapeMapForFeatureKey.get(key);
                if(featureShape == null || featureShape.listOfPath.isEmpty())
                {
                    Log.d("GEOMAPSHAPEGEN","DATAPATHSHAPE IS EMPTY FOR RENDERING FOR KEY "+key);
                    continue;
                }
                RectF featureBound = featureBoundMap.get(key);
                if(featureBound == null)
                {
                    continue;
                }

                // Culls features whose bound, mapped to pixels, lies entirely beyond one edge of
                // the content rectangle; a partly visible feature passes.
                if (contentRect.left > pathTransformerX.getPixelForValue(featureBound.right)
                        || contentRect.top > pathTransformerY.getPixelForValue(featureBound.bottom)
                        || contentRect.right < pathTransformerX.getPixelForValue(featureBound.left)
                        || contentRect.bottom < pathTransformerY.getPixelForValue(featureBound.top)) {
                    continue;
                }

                // Styling, colour and data are applied to the shape returned here, and that is the
                // object added to the result list.
                DataPathShape translatedPathShape = GeoMapHelper.cloneAndTranslate(featureShape,pathTransformerX,pathTransformerY);
                translatedPathShape.setStyle(Paint.Style.FILL_AND_STROKE);
                translatedPathShape.setStrokeWidth(plotOptions.getStrokeWidth());
                translatedPathShape.setStrokeColor(plotOptions.getStrokeColor());

                // Colour comes from the chart for this data set and entry, and the entry is
                // attached as the shape's data, unlike the missing-key shapes below.
                translatedPathShape.setColor(zChart.getColor(dataSet,entry));

                translatedPathShape.setData(entry);

                // A renderer from the data set option is set only when present; missing-key shapes
                // never get one.
                if(shapeRenderer != null)
                {
                    translatedPathShape.setRenderer(shapeRenderer);
                }

                featureSubShapes.add(translatedPathShape);
            }
        }

        //missing key handled here

        for(String key : missingFeatureKeys)
        {
            DataPathShape featureShape = featureShapeMapForFeatureKey.get(key);
            if(featureShape == null || featureShape.listOfPath.isEmpty())
            {
                Log.d("GEOMAPSHAPEGEN","DATAPATHSHAPE IS EMPTY FOR RENDERING FOR KEY "+key);
                continue;
            }
            RectF featureBound = featureBoundMap.get(key);
            if(featureBound == null)
            {
                continue;
            }
            if (contentRect.left > pathTransformerX.getPixelForValue(featureBound.right)
                    || contentRect.top > pathTransformerY.getPixelForValue(featureBound.bottom)
                    || contentRect.right < pathTransformerX.getPixelForValue(featureBound.left)
                    || contentRect.bottom < pathTransformerY.getPixelForValue(featureBound.top)) {
                continue;
            }


            DataPathShape translatedPathShape = GeoMapHelper.cloneAndTranslate(featureShape,pathTransformerX,pathTransformerY);
            translatedPathShape.setStyle(Paint.Style.FILL_AND_STROKE);
            translatedPathShape.setStrokeWidth(plotOptions.getStrokeWidth());
            translatedPathShape.setStrokeColor(plotOptions.getStrokeColor());

            // Features without data use the plot options' fill colour and carry no entry.
            translatedPathShape.setColor(plotOptions.getFillColor());

            featureSubShapes.add(translatedPathShape);

        }


        return featureSubShapes;

    }
    public static PlotSeries generatePlotSeries(ZChart zChart,GeoMapDataManager geoMapDataManager)
    {
        GeoMapPlotOptions plotOptions = (GeoMapPlotOptions)zChart.getPlotOptions().get(ZChart.ChartType.GEO_HEATMAP);

        PlotSeries plotSeries = new PlotSeries();
        List<IShape> featureSubShapes = new ArrayList<>();
        plotSeries.setShapeList(featureSubShapes);

        featureSubShapes.addAll(generateFeatureShapesForData(zChart,geoMapDataManager));

        return plotSeries;
    }


    public static void generatePlotShapes(ZChart zChart,GeoMapDataManager geoMapDataManager)
    {
        // The chart must already hold a GEO_HEATMAP plot object; its series is set to a freshly
        // built one on each call.
        GeoMapPlotObject geoMapPlotObject = (GeoMapPlotObject)zChart.getPlotObjects().get(ZChart.ChartType.GEO_HEATMAP);
        geoMapPlotObject.setGeoMapPlotSeries(generatePlotSeries(zChart,geoMapDataManager));
    }


    private static GeoMapPlotOptions getGeoMapPlotOptions(ZChart zChart)
    {

        HashMap<ZChart.ChartType, IPlotOptions> plotOptions = zChart.getPlotOptions();
        return (GeoMapPlotOptions)plotOptions.get(ZChart.ChartType.GEO_HEATMAP);
    }
    /**
     * Builds the join key between an entry and a feature: the entry's x string, or, for LATLONG
     * and LONGLAT map keys, x and y joined by a hyphen, e.g. x 12.5 and y 77.0 give "12.5-77.0".
     * The result must match the keys of the manager's feature maps or the entry finds no shape.
     */
    public static String getKey(Entry entry,GeoMapPlotOptions plotOptions)
    {
        String entryKey = entry.getxString();
        if(plotOptions.getMapKey() == GeoMapPlotOptions.GeoMapKey.LATLONG || plotOptions.getMapKey() == GeoMapPlotOptions.GeoMapKey.LONGLAT)
        {
            entryKey = entry.getX()+"-"+entry.getY();
        }
        return entryKey;
    }
}
