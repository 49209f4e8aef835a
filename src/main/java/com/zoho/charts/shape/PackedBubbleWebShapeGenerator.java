/*
 * Computes a packed bubble layout in a WebView's JavaScript and turns the result into marker
 * shapes for the chart. prepareData walks the visible data sets and their entry trees into a root
 * map, nested or flat depending on packMode. preparePackedBubbleShapes serializes that map to JSON
 * and passes it, with the content width and height, to doPackLayout. The returned string is
 * cached, then parseData groups its items by data set and prepareShapeFromWebViewResponse builds
 * one marker per item, with an optional value label, on the chart's packed bubble plot object.
 * onPageFinished requests the first layout; later calls can rebuild shapes from the cached string
 * with recompute false.
 */
package com.zoho.charts.shape;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.model.datasetoption.PackedBubbleDataSetOption;
import com.zoho.charts.plot.ShapeGenerator.MarkerShapeCreator;
import com.zoho.charts.plot.ShapeGenerator.TextShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.PackedBubblePlotOption;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackedBubbleWebShapeGenerator extends WebViewClient {

	ZChart chart;

	// reused across label calculations
	private static final Paint LABEL_PAINT = new Paint();
	/**
	 * Overwritten by every calcTextSize call in generateLabels, so its contents only mean
	 * something right after that call.
	 */
	private static final FSize LABEL_SIZE = FSize.getInstance(0f, 0f);

	/**
	 * Set once onPageFinished has issued the first layout request; the asynchronous result may not
	 * have arrived yet.
	 */
	private boolean isReadyToPrepareData = false;

	Runnable onShapePreparedCallBack = null;

	/**
	 * Raw string from the last doPackLayout evaluation; it is reused when recompute is false and
	 * stays null until the first result arrives.
	 */
	private String prevPreparedJson = null;

	public PackedBubbleWebShapeGenerator(ZChart chart) {
		this.chart = chart;
	}

	/**
	 * Called after shapes are built: the chart's pre-render callback receives the plot objects
	 * first, then the stored runnable runs.
	 */
	private void callRequiredCallBacks() {
		if(chart.getPreRenderCallBack() != null) {
			chart.getPreRenderCallBack().onShapesPrepared(chart, chart.getPlotObjects());
		}

		if(onShapePreparedCallBack != null) {
			onShapePreparedCallBack.run();
		}
	}

	/**
	 * On a parse error the integers read so far are returned rather than an empty list.
	 */
	private ArrayList<Integer> convertToIntArray(JSONArray jsonArray){

		ArrayList<Integer> retArray = new ArrayList<Integer>(jsonArray.length());

		try {
			for (int i=0;i<jsonArray.length();i++){

				retArray.add(jsonArray.getInt(i));
			}
		} catch (JSONException e) {
			Log.e("PackedBubbleERROR", " ON PARSING Packed Bubble DATA" + e);
		}
		return retArray;
	}

	/**
	 * Returns null when the measured text is wider or taller than the radius argument, which the
	 * caller fills with the marker's pixel width. On rotated charts x and y are swapped and the
	 * text is turned 90 degrees.
	 */
	private TextShape generateLabels(boolean isRotated, float xoff, float yoff, float plotX, float plotY, float radius , MPPointF anchor , String formatedLabel) {
		Paint mLabelPaint = LABEL_PAINT;
		FSize label_SIZE = LABEL_SIZE;
		Utils.calcTextSize(mLabelPaint, formatedLabel, label_SIZE);
		if (label_SIZE.width > radius || label_SIZE.height > radius) {
			return null;
		}
		if (isRotated) {
			return TextShapeGenerator.generateShapeForTextAt(formatedLabel,
					plotY  + yoff,
					plotX  + xoff,anchor, 90f, Float.NaN, mLabelPaint);
		} else {
			return TextShapeGenerator.generateShapeForTextAt(formatedLabel,
					plotX  + xoff,
					plotY  + yoff,anchor, 0, Float.NaN, mLabelPaint);

		}
	}

	/**
	 * Parsed items are grouped by setIndex. A null string returns before any shapes are touched,
	 * while a JSON error is logged and shapes are still built from whatever was grouped before the
	 * failure.
	 */
	private void parseData(String jsonString){

		Map<Integer, List<Map<String, Object>>> packedData = new HashMap<Integer, List<Map<String, Object>>>();

		if(jsonString == null) {
			return;
		}

		try {
			JSONArray jsonArray = new JSONArray(jsonString);

			for(int i =0; i<jsonArray.length();i++){

				HashMap<String,Object> entryData = new HashMap<String, Object>();

				JSONObject entry = jsonArray.getJSONObject(i);

				int setIndex = entry.getInt("setIndex");

				if(!packedData.containsKey(setIndex)){
					packedData.put(setIndex,new ArrayList<Map<String, Object>>());
				}

				entryData.put("name",entry.getString("name"));
				entryData.put("radius",entry.getInt("radius"));
				entryData.put("x",entry.getInt("x"));
				entryData.put("y",entry.getInt("y"));

				// The value is read as a string first; the literal "null" becomes NaN, which later
				// suppresses the label for that item.
				Object yVal =  entry.getString("value").equals("null") ? Double.NaN : entry.getDouble("value");

				entryData.put("value",yVal);//handle null case
				entryData.put("indexArray",convertToIntArray(entry.getJSONArray("indexArray")));


				packedData.get(setIndex).add(entryData);

			}

		} catch (JSONException e) {
			Log.e("PackedBubbleERROR", " ON PARSING Packed Bubble DATA" + e);
		}

		prepareShapeFromWebViewResponse(packedData);
	}

	/**
	 * Builds the root of the hierarchy sent to JavaScript. seti advances for hidden data sets too,
	 * so setIndex matches getDataSetByIndex. Each item's indexArray holds its entry position in
	 * the data set, followed by child positions; entryI also advances past null entries, keeping
	 * those positions aligned.
	 */
	private HashMap<String,Object> prepareData(){
		ChartData data = chart.getData();
		List<DataSet> dataSets = data.getDataSetByType(ZChart.ChartType.PACKED_BUBBLE);

		PackedBubblePlotOption options = (PackedBubblePlotOption) chart.getPlotOptions().get(ZChart.ChartType.PACKED_BUBBLE);

		ArrayList<Object> children = new  ArrayList<Object>();

		int seti = 0;

		Iterator<DataSet> itr = dataSets.iterator();
		while (itr.hasNext()){

			DataSet dataSet = itr.next();
			if(dataSet.isVisible()){

				int entryI = 0;
				Iterator<Entry> entryItr = dataSet.getValues().iterator();

				while (entryItr.hasNext()){

					Entry dataEntry = entryItr.next();
					if (dataEntry != null) {

						ArrayList<Object> indexArray = new ArrayList<>();
						indexArray.add(Integer.valueOf(entryI));
						// Constructing the Layout Hierarchy
						if(options.packMode == PackedBubblePlotOption.PackMode.FLAT) {
							traverseFlatTree(dataEntry,seti,children,indexArray);
						}else {
							HashMap<String, Object> entryData = traverseTree(dataEntry,seti,indexArray);
							children.add(entryData);
						}
					}
					entryI++;
				}
			}
			seti++;
		}

		HashMap<String,Object> rootData = new HashMap<String, Object>();

		rootData.put("name","root");
		rootData.put("children",children);
		rootData.put("value",null);
		// A setIndex of -1 marks the root node itself.
		rootData.put("setIndex",-1);
		rootData.put("indexArray",new ArrayList<Integer>());

		return rootData;
	}

	/**
	 * A fresh empty series is attached first, so an empty or failed result leaves the plot object
	 * with no shapes rather than the previous ones. Any exception while building is logged, and
	 * the series keeps its initial empty list because the shape list is only set at the end.
	 */
	private void prepareShapeFromWebViewResponse(Map<Integer, List<Map<String, Object>>> packedData) {
		PackedBubblePlotObject packedBubblePlotObject = (PackedBubblePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE);

		try {

			//Started Creating Packed Bubble Chart Shapes
			PlotSeries shapes  = new PlotSeries();

			packedBubblePlotObject.setPackedBubbleSeries(shapes);

			if(packedData.isEmpty()){
				return;
			}

			ArrayList<IShape> shapeList = new ArrayList<IShape>();

			TextShape label;

			FSize markerSize = FSize.getInstance(0f, 0f);
			MPPointF labelAnchor = MPPointF.getInstance(0.5f, 0.5f);

			for (int indx : packedData.keySet()){

				if(indx < 0) {
					continue;
				}

				DataSet dataSet = chart.getData().getDataSetByIndex(indx);

				if (dataSet != null) {

					dataSet.getAxisIndex();
					break;
				}
			}

			PackedBubblePlotOption options = (PackedBubblePlotOption) chart.getPlotOptions().get(ZChart.ChartType.PACKED_BUBBLE);

			for (int setIndx : packedData.keySet()) {

				// In FLAT mode items tagged -1, the root's index, are not drawn.
				if(setIndx == -1 && (options.packMode == PackedBubblePlotOption.PackMode.FLAT)) {
					continue;
				}

				DataSet dataSet = chart.getData().getDataSetByIndex(setIndx);
				float xOff = 0,yOff = 0;
				PackedBubbleDataSetOption dataSetOption = null;

				if (dataSet != null) {
					dataSetOption = ((PackedBubbleDataSetOption) dataSet.getDataSetOption());
				}

				MarkerProperties shapeProperties;

				if (dataSet != null) {

					shapeProperties = dataSetOption.getShapeProperties();

					LABEL_PAINT.setTextSize(dataSet.getValueTextSize());
					LABEL_PAINT.setTypeface(dataSet.getValueTypeface());
					LABEL_PAINT.setColor(dataSet.getValueTextColor());
					LABEL_PAINT.setTextAlign(Paint.Align.LEFT);

					// Value offsets are given in dp and converted to pixels here.
					xOff = Utils.convertDpToPixel(dataSet.getValueOffset().x);
					yOff = Utils.convertDpToPixel(dataSet.getValueOffset().y);
				} else {
					// With no matching data set, a gray circle with default alpha and a 1-pixel
					// stroke is used.
					shapeProperties = new MarkerProperties();
					shapeProperties.setFillColor(Color.GRAY);
					shapeProperties.setFillAlpha(100);
					shapeProperties.setStrokeColor(Color.GRAY);
					shapeProperties.setStrokeAlpha(200);
					shapeProperties.setType(MarkerShape.MarkerType.CIRCLE);
					shapeProperties.setStrokeWidth(1);
				}

				// markerSize is a single object placed on the properties once and overwritten for
				// each item before createMarker reads it.
				shapeProperties.setSize(markerSize);

				// The stroke width is subtracted from both marker dimensions computed below.
				int maxSize = shapeProperties.getStrokeWidth();

				//HashMap contains the properties of the entries.
				for (Map entry : packedData.get(setIndx)) {

					// JSONObject.getInt truncates fractional layout values, so radius, x and y are
					// whole numbers here.
					float radius = (int) entry.get("radius");

					// The value round-trips through toString; NaN parses back to NaN.
					double yVal = Double.parseDouble(entry.get("value").toString());

					float x = chart.getPlotTransformerX().getPixelForValue((int) entry.get("x"));
					float y = chart.getPlotTransformerY().getPixelForValue((int) entry.get("y"));

					markerSize.width = chart.getPlotTransformerX().getPixelRangeForDomainValue(x-radius, x+radius) - maxSize;
					markerSize.height = chart.getPlotTransformerY().getPixelRangeForDomainValue(y-radius, y+radius) - maxSize;



					MarkerShape markerShape = MarkerShapeCreator.createMarker(shapeProperties, x, y, 0);

					String xStr = (String) entry.get("name");

					Entry dataEntry = null;

					if (dataSet != null && xStr != null) {

						// The first index picks the entry in the data set and each further index
						// descends into childEntries, reaching the same entry prepareData sent.
						List<Integer> indexArray = (List<Integer>) entry.get("indexArray");
						if(indexArray.size()> 0){
							dataEntry = dataSet.getEntryForIndex(indexArray.get(0));

							for(int indx = 1; indx<indexArray.size(); indx++){

								dataEntry = dataEntry.childEntries.get(indexArray.get(indx));
							}
						}
					}

					// A negative colourIndex colours every marker by its data set; otherwise each
					// marker takes its entry's colour when the entry was resolved.
					if (dataSet != null && options.colourIndex < 0) {

						markerShape.setColor(chart.getColor(dataSet));
					} else if(dataEntry != null) {

						markerShape.setColor(chart.getColor(dataEntry));
					}
					markerShape.setData(dataEntry);

					// No label is made when values are disabled for the set or the value is NaN.
					if (dataSet != null && dataSet.isDrawValuesEnabled() && !Double.isNaN(yVal)) {
						String formatedLabel = dataSet.getValueFormatter().getFormattedValue(dataEntry, yVal);
						label = generateLabels(chart.isRotated(), xOff, yOff, x, y,
								markerSize.width, labelAnchor, formatedLabel);

						if (label != null) {
							markerShape.addSubShape(label);
						}
					}
					shapeList.add(markerShape);
				}
			}
			shapes.setShapeList(shapeList);

		}catch (Exception e){
			Log.e("packed bubble","error on creating shapes for packed bubble in generator");
		}
	}

	/**
	 * Collects only visible, non-NaN leaves into the shared children list, each with its own copy
	 * of the index path so siblings never share one list.
	 */
	private void traverseFlatTree(Entry dataEntry,int seti,ArrayList<Object> children,ArrayList<Object> indexArray){
		if(dataEntry.childEntries.size() == 0){
			if(dataEntry.isVisible && !Double.isNaN(dataEntry.getY())) {

				HashMap<String, Object> entryData = new HashMap<String, Object>();

				entryData.put("name", dataEntry.getxString());
				entryData.put("value", dataEntry.getY());
				entryData.put("setIndex", seti);
				entryData.put("indexArray", indexArray);

				children.add(entryData);
			}
		}else{
			for(int i = 0; i<dataEntry.childEntries.size();i++){
				ArrayList<Object> childIndexArray = new ArrayList<Object>(indexArray);
				childIndexArray.add(Integer.valueOf(i));
				traverseFlatTree(dataEntry.childEntries.get(i),seti,children,childIndexArray);
			}
		}
	}

	/**
	 * Hidden or NaN leaves return null and are dropped by their parent. A parent node is returned
	 * even when all its children were dropped, with a null value so the layout derives its size
	 * from the children.
	 */
	private HashMap<String,Object> traverseTree(Entry dataEntry,int seti,ArrayList<Object> indexArray){
		if(dataEntry.childEntries.size() == 0){

			if(dataEntry.isVisible && !Double.isNaN(dataEntry.getY())) {
				HashMap<String, Object> entryData = new HashMap<String, Object>();

				entryData.put("name", dataEntry.getxString());
				entryData.put("value", dataEntry.getY());
				entryData.put("setIndex", seti);
				entryData.put("indexArray", indexArray);

				return entryData;
			}else
				return null;

		}else{

			ArrayList<Object> subChildren = new  ArrayList<Object>();
			for(int i = 0; i<dataEntry.childEntries.size();i++){

				Entry subEntry = dataEntry.childEntries.get(i);

				if(subEntry != null){
					ArrayList<Object> childIndexArray = new ArrayList<Object>(indexArray);
					childIndexArray.add(Integer.valueOf(i));
					HashMap<String,Object> entryData =	traverseTree(subEntry,seti,childIndexArray);
					if(entryData != null){
						subChildren.add(entryData);
					}
				}
			}
			HashMap<String,Object> childData = new HashMap<String, Object>();

			childData.put("name",dataEntry.getxString());
			childData.put("children",subChildren);
			childData.put("setIndex",seti);
			childData.put("value",null);
			childData.put("indexArray",indexArray);

			return childData;
		}
	}

	public Runnable getOnShapePreparedCallBack() {
		return onShapePreparedCallBack;
	}

	public boolean isReadyToPrepareData() {
		return isReadyToPrepareData;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// The first layout runs with no extra callback; the ready flag is set after the request is
		// issued, not after its result.
		preparePackedBubbleShapes(view, null, true);
		isReadyToPrepareData = true;
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);

		Log.e("shapeGenerator", "web view threw error");
	}

	/**
	 * With recompute true, the call sent is doPackLayout(json, contentWidth, contentHeight), and
	 * its asynchronous result is cached, parsed, and followed by the given runnable and then the
	 * chart callbacks.
	 */
	public void preparePackedBubbleShapes(WebView webView, final Runnable onShapesPrepared, boolean recompute) {

		if(recompute) {

			HashMap<String, Object> packedData = prepareData();

			JSONObject jsonObject = new JSONObject(packedData);

			StringBuilder jSFunctionBuilder = new StringBuilder();
			jSFunctionBuilder.append("doPackLayout(");
			jSFunctionBuilder.append(jsonObject.toString());
			jSFunctionBuilder.append(",");
			jSFunctionBuilder.append(chart.getViewPortHandler().contentWidth());
			jSFunctionBuilder.append(",");
			jSFunctionBuilder.append(chart.getViewPortHandler().contentHeight());
			jSFunctionBuilder.append(")");

			webView.evaluateJavascript(jSFunctionBuilder.toString(), new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {

					prevPreparedJson = value;

					parseData(value);

					if (onShapesPrepared != null) {
						onShapesPrepared.run();
					}
					callRequiredCallBacks();
				}
			});
		} else {
			// Without recompute, the cached string is reparsed synchronously with no JavaScript
			// call; before any result is cached nothing is rebuilt, though the callbacks still
			// run.
			parseData(prevPreparedJson);

			if (onShapesPrepared != null) {
				onShapesPrepared.run();
			}
			callRequiredCallBacks();
		}
	}

	public void setOnShapePreparedCallBack(Runnable onShapePreparedCallBack) {
		this.onShapePreparedCallBack = onShapePreparedCallBack;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Navigations are loaded in this same WebView instead of being handed elsewhere.
		view.loadUrl(url);
		return true;
	}
}
