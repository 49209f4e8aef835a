/*
 * Lays out word-cloud text through a JavaScript routine running in a WebView and turns the
 * returned layout into chart text shapes. When the page finishes loading, onPageFinished
 * serializes the map built by prepareData to JSON and posts a getPrepareData call to the view. The
 * result string is cached in prevPreparedJson, and parseData converts it into TextShapes on a
 * fresh PlotSeries of the word-cloud plot object. The public prepareWordCloudShapes() re-parses
 * the cached string without running the script again. isReadyToPrepareData only turns true after
 * the first script callback has finished.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.WordCloudDatasetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.WordCloudPlotOption;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.WordCloudPlotObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class WordCloudShapeGenerator extends WebViewClient {

    /**
     * Static, so every instance measures text with this one paint; getTextHeight overwrites its
     * size and typeface on each call.
     */
    private static final TextPaint TEXT_PAINT = new TextPaint();

    private final ZChart chart;
    /**
     * Set only at the end of the script callback, after shapes are built and the completion
     * runnable has run.
     */
    private boolean isReadyToPrepareData = false;

    /**
     * Raw result of the last getPrepareData call; null until the first callback arrives.
     */
    private String prevPreparedJson=null;

    public WordCloudShapeGenerator(ZChart chart) {
        this.chart = chart;
    }

    /**
     * Returns font metrics rather than a height, read after applying the shape's size and typeface
     * to the shared paint.
     */
    private Paint.FontMetrics getTextHeight(TextShape textShape){
        Paint paint = TEXT_PAINT;

        paint.setTextSize(textShape.getTextSize());
        paint.setTypeface(textShape.getTypeface());

        return paint.getFontMetrics();
    }

    /**
     * Always replaces the plot object's series first, so old shapes disappear even when parsing
     * yields nothing. A null input returns straight away, skipping chart.invalidate(). A
     * JSONException discards any partly built list in favour of an empty series.
     */
    private void parseData(String rotateRectJson) {
        WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
        try {
            PlotSeries series = new PlotSeries();
            wordCloudPlotObject.setWordCloudSeries(series);
            if(rotateRectJson == null) {return;}
            ArrayList<IShape> shapeList = new ArrayList<>();

            JSONArray dataJsonArray = new JSONArray(rotateRectJson);

            ChartData data = chart.getData();
            Transformer transformerX = chart.getPlotTransformerX();
            Transformer transformerY = chart.getPlotTransformerY();
            float scaleX = chart.getViewPortHandler().getScaleX();
            // Each element needs setIndex, entryIndex, x, y, fontSize, fontFamily, text and
            // rotation; a missing key throws and aborts the whole parse.
            for(int i=0;i<dataJsonArray.length();i++) {
                JSONObject textJson = dataJsonArray.getJSONObject(i);

                int setIndex = textJson.getInt("setIndex");
                DataSet dataSet = data.getDataSetByIndex(setIndex);
                WordCloudDatasetOption wordCloudDatasetOption = (WordCloudDatasetOption)dataSet.getDataSetOption();

                Entry entry = dataSet.getEnabledEntryForIndex(textJson.getInt("entryIndex"));
                if(entry == null) continue;
                float x = (float) textJson.getDouble("x");
                float y = (float) textJson.getDouble("y");
                float fontSize = (float) textJson.getDouble("fontSize");
                // A word with position and size all zero is not placed, so it gets no shape.
                if(x==0 && y==0 && fontSize == 0) continue;

                TextShape textShape = new TextShape();

                float layoutSize = Utils.convertDpToPixel(fontSize);
                // Layout sizes are in dp: fontSize 12 at density 2 gives 24 px, and a viewport
                // scaleX of 1.5 makes it 36.
                textShape.setTextSize(layoutSize * scaleX);
                final String fontFamily = textJson.getString("fontFamily");
                // A literal "null" string leaves the shape with its default typeface.
                if(!fontFamily.equals("null")){
                    if(wordCloudDatasetOption.isFontFamilyFromAsset()) {
                        textShape.setFontFamily(fontFamily, chart.getContext().getAssets());
                    } else{
                        textShape.setFontFamily(chart.getContext(), fontFamily, wordCloudDatasetOption.getResourceId());
                    }
                }

                textShape.setText(textJson.getString("text"));
                // rotation arrives in radians
                float rotationAngle = (float) textJson.getDouble("rotation")* 57.29578f;
                textShape.setRotationAngle(rotationAngle);
                // Layout coordinates are in dp relative to the frame at origin 0,0; they are
                // converted to pixels and then mapped by the plot transformers.
                x = transformerX.getPixelForValue(Utils.convertDpToPixel(x));
                textShape.setX(x);
                Paint.FontMetrics fontMetrics = getTextHeight(textShape);

                // Equals half the ascent-to-descent span minus the descent; with ascent -30 and
                // descent 8 this gives 38 / 2 - 8 = 11.
                float dy = Math.abs(fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;

                y = transformerY.getPixelForValue(Utils.convertDpToPixel(y));

                textShape.setY(y);
                textShape.setDy(dy);


                textShape.setData(entry);

                textShape.setColor(chart.getColor(dataSet, entry));
                shapeList.add(textShape);
            }

            series.setShapeList(shapeList);
        } catch (JSONException e) {
            wordCloudPlotObject.setWordCloudSeries(new PlotSeries());
            Log.e("WORDCLOUDERROR"," ON PARSING WORD CLOUD DATA"+e);
        }
        chart.invalidate();
    }

    /**
     * Returns an empty map when there is no data or no word-cloud plot option, so the script then
     * receives "{}".
     */
    private HashMap<String, Object> prepareData() {
        Integer initialValue = 0;
        HashMap<String, Object> finalObj = new HashMap<>();

        ChartData data = chart.getData();
        WordCloudPlotOption plotOptions = chart.getPlotOptions(ZChart.ChartType.WORD_CLOUD) != null ? (WordCloudPlotOption) chart.getPlotOptions(ZChart.ChartType.WORD_CLOUD) : null;
        if (data == null || plotOptions == null) {
            return finalObj;
        }
        // Counts every dataset, so the index matches the chart's dataset order and the setIndex
        // that parseData reads back.
        int datasetIdx = -1;

        List<List<List<Object>>> seriesList = new ArrayList<>();
        List<String> fontFamilyList = new ArrayList<>();

        for (DataSet dataSet : data.getDataSets()) {
            datasetIdx++;

            // fontFamilyList still gets a null here so that its positions stay aligned with
            // dataset indices, while seriesList skips the dataset entirely. For datasets [bar,
            // cloud], fontFamily is [null, f] and data holds one list whose points carry index 1.
            if (dataSet.chartType != ZChart.ChartType.WORD_CLOUD || !dataSet.isVisible()) {
                fontFamilyList.add(null);
                continue;
            }

            WordCloudDatasetOption wordCloudDatasetOption = (WordCloudDatasetOption)dataSet.getDataSetOption();
            if(wordCloudDatasetOption != null) {
                fontFamilyList.add(wordCloudDatasetOption.getFontFamily());
            } else{
                fontFamilyList.add(null);
            }

            List<List<Object>> categoryList = new ArrayList<>();
            ValueFormatter valueFormatter = dataSet.getValueFormatter();
            for (Entry entry : dataSet.getValues()) {
                // Entries without a category string or with a NaN value are never sent, so they
                // cannot get a shape.
                if (!entry.isVisible || entry.getxString() == null || Double.isNaN(entry.getY())) {
                    continue;
                }
                // Each point is [label, value, datasetIndex]; the label is the formatted x string
                // when a formatter exists.
                List<Object> point = new ArrayList<>();
                String formatterValue = entry.getxString();
                if (valueFormatter != null) {
                    formatterValue = valueFormatter.getFormattedValue(entry, formatterValue);
                }
                point.add(formatterValue);
                point.add(entry.getY());
                point.add(datasetIdx);
                categoryList.add(point);
            }
            seriesList.add(categoryList);
        }
        finalObj.put("data", seriesList);

        HashMap<String, Object> configObj = new HashMap<>();
        // The size range runs from 0 to the chart's overall maximum Y.
        configObj.put("dataMin", initialValue);
        configObj.put("dataMax", data.getYMax());
        configObj.put("minSize", plotOptions.minSizePercentage);
        configObj.put("maxSize", plotOptions.maxSizePercentage);
        configObj.put("interPadding", plotOptions.interPaddingInDp);
        configObj.put("outerPadding", plotOptions.outerPaddingInDp);
        configObj.put("rotation", plotOptions.rotation);
        configObj.put("fontFamily", fontFamilyList);

        // The frame is given in dp, matching the dp coordinates parseData converts back.
        float width = Utils.convertPixelsToDp(chart.getViewPortHandler().contentWidth());
        float height = Utils.convertPixelsToDp(chart.getViewPortHandler().contentHeight());

        HashMap<String, Object> frameObj = new HashMap<>();
        frameObj.put("x", initialValue);
        frameObj.put("y", initialValue);
        frameObj.put("width", width);
        frameObj.put("height", height);
        configObj.put("frame", frameObj);

        finalObj.put("config", configObj);

        return finalObj;
    }

    /**
     * Data is collected on the calling thread, while the script call is posted to the view's
     * thread. The callback caches the result, parses it, runs onShapesPrepared, and only then sets
     * the ready flag.
     */
    private void prepareWordCloudShapes(final WebView view, final Runnable onShapesPrepared) {
        HashMap<String, Object> wordCloudData = this.prepareData();
        JSONObject wordCloudJson = new JSONObject(wordCloudData);
        final String wordCloudDataStr = wordCloudJson.toString();
        view.post(new Runnable() {
            @Override
            public void run() {
                // The JSON text is spliced in as a JavaScript object literal, and JSON.stringify
                // hands the routine a string.
                view.evaluateJavascript("getPrepareData(JSON.stringify(" + wordCloudDataStr + "))", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        prevPreparedJson=value;

                        prepareWordCloudShapes();
                        if (onShapesPrepared != null) {
                            onShapesPrepared.run();
                        }
                        isReadyToPrepareData = true;
                    }
                });
            }
        });
    }

    public boolean isReadyToPrepareData() {
        return isReadyToPrepareData;
    }

    public void prepareWordCloudShapes() {
        parseData(this.prevPreparedJson);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
            // Each page load triggers a full layout pass. When it completes, the pre-render
            // callback, if set, receives the prepared plot objects.
            prepareWordCloudShapes(view, new Runnable() {
                @Override
                public void run() {
                    if (chart.getPreRenderCallBack() != null) {
                        chart.getPreRenderCallBack().onShapesPrepared(chart, chart.getPlotObjects());
                    }
                    chart.getWordCloudDataWrapper();
                }
            });
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    /**
     * Every navigation is loaded in this same view, and returning true tells the WebView the URL
     * has been handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
