/*
 * Turns a word layout computed in JavaScript into text shapes for the chart's word cloud plot
 * object, then notifies listeners and redraws. Subclasses provide the data sent to the script and
 * a callback that stores its JSON answer in prevPreparedJson and then calls
 * generatePlotShapeFromJsResponse. Each answer element names a data set index and an enabled-entry
 * index, plus a position and font size in dp, a rotation in radians, a font family and the text.
 * Because the last answer is kept, shapes can be rebuilt without calling the script again.
 */
package com.zoho.charts.wrapper;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.webkit.ValueCallback;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.WordCloudDatasetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.WordCloudPlotOption;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.WordCloudPlotObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WordCloudDataManager implements IDataManager {
    protected final ZChart chart;
    /**
     * Last JSON answer from the script. While it is null, parsing yields an empty series.
     */
    protected String prevPreparedJson = null;
    /**
     * One paint shared by all instances and reconfigured on every measurement.
     */
    private static final TextPaint TEXT_PAINT = new TextPaint();
    /**
     * Runs once after the next shape generation and is then cleared; the default only invalidates
     * the chart.
     */
    protected Runnable onShapesPreparedOnJsResponse;


    public WordCloudDataManager(ZChart chart){
        this.chart = chart;
        this.onShapesPreparedOnJsResponse = new Runnable() {
            @Override
            public void run() {
                chart.invalidate();
            }
        };
    }

    /**
     * Measures font metrics for the shape's current text size and typeface.
     */
    private Paint.FontMetrics getTextHeight(TextShape textShape) {
        TEXT_PAINT.setTextSize(textShape.getTextSize());
        Typeface typeface = textShape.getTypeface();
        TEXT_PAINT.setTypeface(typeface);
        return TEXT_PAINT.getFontMetrics();
    }
    /**
     * Replaces the word cloud series with one built from jsonData; x and y go from dp to pixels
     * and then through the plot transformers.
     */
    private void parseData(String jsonData) {

        WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
        WordCloudPlotOption plotOptions = (WordCloudPlotOption) chart.getPlotOptions(ZChart.ChartType.WORD_CLOUD);
        try {
            PlotSeries PlotSeries = new PlotSeries();
            // Installed before the null check so that a missing answer still clears the old
            // shapes.
            wordCloudPlotObject.setWordCloudSeries(PlotSeries);
            if(jsonData == null){
                return;
            }
            ArrayList<IShape> arrayList = new ArrayList<>();
            JSONArray arrayData = new JSONArray(jsonData);
            ChartData data = chart.getData();
            Transformer transformerX = chart.getPlotTransformerX();
            Transformer transformerY = chart.getPlotTransformerY();
            // Font sizes are scaled by the viewport's horizontal zoom.
            float animationFactor = chart.getViewPortHandler().getScaleX();

            for (int index = 0; index < arrayData.length(); index++) {
                JSONObject wordCloudJSONObject = arrayData.getJSONObject(index);
                // setIndex counts all of the chart's data sets, not only the word cloud ones.
                DataSet dataSet = data.getDataSetByIndex(wordCloudJSONObject.getInt("setIndex"));
                IShapeRenderer shapeRenderer = null;
                if(dataSet.getDataSetOption() != null) {
                        shapeRenderer = dataSet.getDataSetOption().shapeRenderer;
                }

                WordCloudDatasetOption datasetOption = (WordCloudDatasetOption) dataSet.getDataSetOption();
                Entry entry = dataSet.getEnabledEntryForIndex(wordCloudJSONObject.getInt("entryIndex"));

                if (entry != null) {
                    TextShape textShape = new TextShape();
                    float x = (float) wordCloudJSONObject.getDouble("x");
                    float y = (float) wordCloudJSONObject.getDouble("y");
                    float fontSize = (float) wordCloudJSONObject.getDouble("fontSize");
                    if(x!=0 || y!=0 || fontSize!=0) {
                        // Words returned with zero position and font size are skipped
                        textShape.setTextSize(Utils.convertDpToPixel(fontSize) * animationFactor);
                        String fontFamily = wordCloudJSONObject.getString("fontFamily");
                        // The literal string null marks an element with no font family. Otherwise
                        // the family is loaded from assets, or by resource id from app resources,
                        // depending on the data set option.
                        if (!fontFamily.equals("null")) {
                            boolean fontFamilyFromAsset = datasetOption.isFontFamilyFromAsset();
                            if (fontFamilyFromAsset) {
                                textShape.setFontFamily(fontFamily, chart.getContext().getAssets());
                            }else{
                                textShape.setFontFamily(chart.getContext(),  fontFamily, datasetOption.getResourceId());
                            }
                        }
                        textShape.setText(wordCloudJSONObject.getString("text"));
                        // Rotation arrives in radians, and 57.29578 is 180/π, so 1.5708 becomes
                        // about 90 degrees.
                        textShape.setRotationAngle((float) wordCloudJSONObject.getDouble("rotation") * 57.29578F);
                        textShape.setX(transformerX.getPixelForValue(Utils.convertDpToPixel(x)));
                        Paint.FontMetrics fontMetrics = getTextHeight(textShape);
                        // Shift that centres the text vertically on y: half the ascent-to-descent
                        // height minus the descent. With ascent -30 and descent 8 it is 38/2 - 8 =
                        // 11.
                        float align = Math.abs(fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
                        textShape.setY(transformerY.getPixelForValue(Utils.convertDpToPixel(y)));
                        textShape.setDy(align);
                        textShape.setData(entry);
                        textShape.setColor(chart.getColor(dataSet, entry));
                        textShape.setGradient(plotOptions.gradient);
                        // The data set's custom renderer, when present, replaces the default
                        // drawing.
                        if (shapeRenderer != null) {
                            textShape.setRenderer(shapeRenderer);
                        }
                        arrayList.add(textShape);
                    }
                }
            }
            PlotSeries.setShapeList(arrayList);
        } catch (JSONException e) {
            // On a parse error, every shape from this answer is dropped and an empty series is
            // installed.
            wordCloudPlotObject.setWordCloudSeries(new PlotSeries());
            Log.e("WORDCLOUDERROR", " ON PARSING WORD CLOUD DATA" + e);
        }
    }

    public abstract Object getDataInFormat();

    public abstract ValueCallback<Object> getOnDataPackedCallback(boolean invalidate);

    /**
     * Order matters here. Shapes are rebuilt from the stored answer first, so the pre-render
     * callback sees them and can change them before the one-shot runnable runs and before the
     * optional invalidate.
     */
    public void generatePlotShapeFromJsResponse(boolean invalidate) {
        parseData(prevPreparedJson);
        if (chart.getPreRenderCallBack() != null) {

            chart.getPreRenderCallBack().onShapesPrepared(chart, chart.getPlotObjects());
        }
        if (onShapesPreparedOnJsResponse != null) {
            onShapesPreparedOnJsResponse.run();
            onShapesPreparedOnJsResponse = null;
        }

        if (invalidate) {
            chart.invalidate();
        }
    }

    @Override
    public ZChart getChart() {
        return chart;
    }
}
