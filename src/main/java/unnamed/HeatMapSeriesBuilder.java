/*
 * Turns heat map series into positioned bar shapes with optional rotated value labels, and stores
 * them as the heat map style's series. generateHeatMapSeries does its work only once, when it
 * reaches the first active heat map series. It then builds bars for every visible, non-empty heat
 * map series from the per-axis cell maps, sizing each cell from the range that minValue and
 * maxValue supply, and calls addLabel per bar. An exception is logged, and the bars built up to
 * that point are still stored; with no active series an empty list is stored.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class HeatMapSeriesBuilder {

	// Scratch size reused for every label measurement.
	public static final Point2 EMPTY_SIZE;

	static {
		PointCompanion companion = Point2.companion;
		// addLabel overwrites the width and height of this one instance on every call, so its
		// values hold only until the next label is measured.
		EMPTY_SIZE = Density.size(0.0f, 0.0f);
	}

	/**
	 * Formats the value at style.index of the bar's data point, as ordinal unless the color axis
	 * type is LINEAR or LINEAR_RANGE, and sets the result as the bar's only label. The label is
	 * rotated 90 degrees when config.enabled is true, and is dropped unless forceLabels is set or
	 * the label fits along the bar.
	 */
	public static void addLabel(final ChartModel2 model, final CalendarElement valueFormatter, final DataPoint rendering, final BarShape2 bar) {
		final ArrayList<TextShape2> textHolders = new ArrayList<>();
		final ConstraintView config = model.state.config;
		final int mod = config.enabled ? 90 : 0;
		final LinkedHashMap valuesByKey = config.valuesByKey;
		final LabelColumnStyle style = (LabelColumnStyle) valuesByKey.get(ChartType.HEAT_MAP);
		final DataPoint treeNode = (DataPoint) bar.data;
		
		final ArrayList values = treeNode.values;
		final com.zoho.charts.plot.components.ColorAxis.Type seriesType = model.state.config.settings.type;
		
		String label = seriesType != com.zoho.charts.plot.components.ColorAxis.Type.LINEAR 
            && seriesType != com.zoho.charts.plot.components.ColorAxis.Type.LINEAR_RANGE
			? valueFormatter.format(treeNode, values.get(style.index), "DATA", AxisTickMode.ORDINAL) 
            : valueFormatter.format(treeNode, values.get(style.index), "DATA", AxisTickMode.LINEAR);
		
        final float textWidth = Measure.measureTextWidth(label, rendering.labelSize * DataAccessor.textScale, null);
		final float textHeight = Measure.measureTextHeight(label, rendering.labelSize * DataAccessor.textScale, null);
		
		final float angleDegrees = mod;
		final Point2 point = EMPTY_SIZE;
		
		// Size of the label's bounding box after rotation.
		final double radians = 0.017453292F * angleDegrees;
		final float widthPart = Math.abs((float) Math.cos(radians) * textWidth);
		point.width = Math.abs((float) Math.sin(radians) * textHeight) + widthPart;
		final float heightPart = Math.abs(textWidth * (float) Math.sin(radians));
		point.height = Math.abs(textHeight * (float) Math.cos(radians)) + heightPart;
		
		final StyleState style1 = (StyleState) model.state.config.valuesByKey.get(ChartType.HEAT_MAP);
		boolean showName = model.state.config.enabled;
		boolean forceLabels = style1.forceLabels;
		float maxExtent;
		// A rotated label is tested against the bar height and may extend that far; an unrotated
		// one is tested against the width. A 40-wide label on a 30-wide bar is skipped unless
		// forceLabels is set.
		if (showName) {
			if (!forceLabels && Math.abs(bar.height) < point.height + 0.0F) {
				return;
			}
			maxExtent = bar.height;
		}
        else {
			if (!forceLabels && Math.abs(bar.width) < point.width + 0.0F) {
				return;
			}
			maxExtent = bar.width;
        }

		PointDouble position;
		float y;
		float x;
		// Both labels sit at the bar center; an unrotated label is anchored at its own center
		// (0.5, 0.5), a rotated one at (0, 0.5).
		if (!model.state.config.enabled) {
			y = bar.centerY();
			position = new PointDouble(0.5d, 0.5d);
			x = bar.centerX();
		} else {
			x = bar.centerX();
			position = new PointDouble(0.0d, 0.5d);
			y = bar.centerY();
		}

		TextShape2 text = TextFactory.newLayoutRun(label, x, y, position, angleDegrees, maxExtent);

		text.fontSize = rendering.labelSize;
		
		text.typeface = null;
		
		StyleSpec labelStyle = rendering.labelStyle();
        text.applyStyle(labelStyle);
		
		textHolders.add(text);
		bar.labels = textHolders;

	}

	public static void generateHeatMapSeries(ChartModel2 model) {
		final GroupedChartEntity chartStyle = (GroupedChartEntity) model.stylesByType.get(ChartType.HEAT_MAP);
		final ZoomPanController zoomState = model.viewport;
		final StyleState chartRendering = (StyleState) model.state.config.valuesByKey.get(ChartType.HEAT_MAP);

		final NodeGroup seriesItem = new NodeGroup();
		final ArrayList<BarShape2> barShapes = new ArrayList<>();

		// The first active heat map series triggers the generation of the bars of all heat map series.
		for (final DataPoint series : (List<DataPoint>) model.state.registry.ofType(ChartType.HEAT_MAP)) {
			if (!series.isActive()) {
				continue;
			}

			try {
				final Axis primaryScale = model.primaryAxis.getScale();
				// With a value index, each cell's scale runs from 0.2 times halfCell plus 0.8
				// times halfCell times the normalized value; without one it is halfCell. For
				// cellScale 1.0 that is 0.1 plus 0.4 times normalize(value), and a NaN value gets
				// 0.1.
				final float halfCell = chartRendering.cellScale / 2.0f;
				final float heatHeightMin = 0.2f * halfCell;
				final float heatHeightMax = 0.8f * halfCell;
				final ChartState state = model.state;
				final boolean isVertical = state.config.enabled;
				final LinkedHashMap maxStackedSums = model.stackedSetsByKey;
				final List heatMapSeries = state.registry.ofType(ChartType.HEAT_MAP);
				final int valueIndex = chartRendering.valueIndex;

				final ValueRange valueRange;
				// A negative valueIndex means there is no value to size by, so the range is set to
				// 0..0 and the scale falls back to halfCell.
				if (valueIndex > -1) {
					double minValue0 = minValue(heatMapSeries, valueIndex);
					double maxValue0 = maxValue(heatMapSeries, chartRendering.valueIndex);
					valueRange = new ValueRange(minValue0, maxValue0);
				} else {
					valueRange = new ValueRange(0.0, 0.0);
				}

				// Walks every registered series by position, because index also keys that series'
				// entry in the per-axis cell map.
				final int seriesCount = ((ArrayList) model.state.registry.series).size();
				for (int index = 0; index < seriesCount; index++) {
					final DataPoint rendering = model.state.registry.seriesAt(index);
					final ChartAxis2 axis = model.axisFor(DataAccessor.axisId(rendering));
					if (rendering.type != ChartType.HEAT_MAP || (rendering.isEmpty() || !rendering.visible)) {
						continue;
					}
					final FormatterEntry formatterEntry = model.state.formatters.find(DataAccessor.axisId(rendering), DataAccessor.seriesId(rendering));
					if (formatterEntry == null) {
						continue;
					}
					final CalendarElement formatter = formatterEntry.provider().formatter();
					final Axis seriesScale = axis.getScale();
					// The map for the series' axis id is keyed by series index; each value is a
					// map from entry index to a HeatCell.
					final Map cells = (LinkedHashMap) ((Map) maxStackedSums.get(DataAccessor.axisId(rendering))).get(index);
					if (cells == null) {
						continue;
					}
					final Iterator iterator = cells.entrySet().iterator();
					while (iterator.hasNext()) {
						final Map.Entry entry = (Map.Entry) iterator.next();
						final int entryIndex = ((Number) entry.getKey()).intValue();
						final HeatCell cell = (HeatCell) entry.getValue();
						if (entryIndex < 0) {
							continue;
						}
						final DataPoint node = rendering.entryAt(entryIndex);
						if (node == null) {
							continue;
						}
						final Object xValue = cell.x;
						final Object yValue = cell.y;
						// A cell with a missing x or y value gets no bar.
						if (UiUtils.isMissing(xValue) || UiUtils.isMissing(yValue)) {
							continue;
						}
						final BarShape2 bar = new BarShape2();
						final int colorIndex = chartRendering.valueIndex;
						double scale;
						if (colorIndex > -1) {
							final double value = UiUtils.toDoubleOrNaN(ListUtils.getOrNull(colorIndex, node.values));
							final double offset = heatHeightMin;
							double extra;
							if (Double.isNaN(value)) {
								extra = 0.0;
							} else {
								extra = heatHeightMax * valueRange.normalize(value);
							}
							scale = offset + extra;
						} else {
							scale = halfCell;
						}
						final double xBand = primaryScale.bandwidth();
						final double yBand = seriesScale.bandwidth();
						final float xPosition = (float) primaryScale.positionOf(xValue);
						final double yPosition = seriesScale.positionOf(yValue);
						// Centers the cell in its band and spans scale times the bandwidth to each
						// side: x at 100, band 20 and scale 0.5 give centerX 110, left 100 and
						// right 120.
						final double centerX = xPosition + xBand / 2.0;
						final double halfWidth = scale * xBand;
						final double centerY = (float) yPosition + yBand / 2.0;
						final double halfHeight = scale * yBand;
						float left = (float) (centerX - halfWidth);
						float right = (float) (centerX + halfWidth);
						float upper = (float) (centerY - halfHeight);
						float lower = (float) (centerY + halfHeight);
						// Swaps the edges without a temporary so that left <= right.
						if (left > right) {
							final float sum = right + left;
							right = sum - right;
							left = sum - right;
						}
						// Swaps the edges without a temporary so that upper >= lower.
						if (upper < lower) {
							final float sum = lower + upper;
							upper = sum - upper;
							lower = sum - upper;
						}
						final float width = right - left;
						// The swap above makes upper at least lower, so height is never negative.
						final float height = upper - lower;
						final float end = left + width;
						// Cells whose span from left to end falls outside the visible viewport are
						// skipped; the Y checks apply when the chart is vertical.
						if (isVertical) {
							if (!zoomState.isEndVisibleY(end)) {
								continue;
							}
							if (!zoomState.isStartVisibleY(left)) {
								continue;
							}
						} else {
							if (!zoomState.isEndVisibleX(end)) {
								continue;
							}
							if (!zoomState.isStartVisibleX(left)) {
								continue;
							}
						}
						// In vertical mode the axes swap: the category span becomes the bar's y
						// and height, and the value span becomes its x and width.
						if (isVertical) {
							bar.x = lower;
							bar.y = left;
							bar.width = height;
							bar.height = width;
						} else {
							bar.x = left;
							bar.y = lower;
							bar.width = width;
							bar.height = height;
						}
						bar.type = "bar";
						bar.data = node;
						final StyleSpec spec = model.styleFor(rendering, node);
						bar.applyStyle(spec);
						bar.fill = chartRendering.fill;
						if (rendering.showLabels) {
							addLabel(model, formatter, rendering, bar);
						}
						barShapes.add(bar);
					}
				}
			} catch (Exception e) {
				String message = e.getMessage();
				if (message != null) {
					Log.e("generatingHeatMapSeries", message);
				}
			}
			// Ends the outer loop after the first active series, whether or not an exception was
			// caught.
			break;
		}

		seriesItem.bars = barShapes;
		chartStyle.series = seriesItem;
	}

	/**
	 * Returns the smallest numeric value at target across included entries of visible series, but
	 * never more than 0.0, because the result starts at 0.0: values 3 and 5 give 0.0, while -2 and
	 * 5 give -2. Non-numeric values and entries too short to have the index are skipped.
	 */
	public static final double minValue(final List rendering, final int target) {
		double target2 = 0.0d;
        double value = -1.7976931348623157E308d;

		for (final DataPoint renderingTarget : ((List<DataPoint>)rendering)) {
			final boolean isEnabled = renderingTarget.visible;
			if (!isEnabled) {
				continue;
			}

			final ArrayList<DataPoint> filteredItems = renderingTarget.entries;

			for (final DataPoint item : filteredItems) {
                boolean iComputableListEnabled = item.included;
				if (iComputableListEnabled) {
					final double current = UiUtils.toDoubleOrNaN(ListUtils.getOrNull(target, item.values));
					if (!Double.isNaN(current)) {
						if (current > value) {
							value = current;
						}

						if (current < target2) {
							target2 = current;
						}
					}
				}
			}
		}
		return target2;
	}

	/**
	 * Returns the largest numeric value at target across included entries of visible series; when
	 * no entry has one, the result is -Double.MAX_VALUE.
	 */
	public static final double maxValue(final List rendering, final int target) {
		double value = -1.7976931348623157E308d;

		for (final DataPoint renderingTarget : ((List<DataPoint>)rendering)) {
			final boolean isEnabled = renderingTarget.visible;
			if (!isEnabled) {
				continue;
			}

			final ArrayList<DataPoint> filteredItems = renderingTarget.entries;

			for (final DataPoint item : filteredItems) {
				final boolean iComputableListEnabled = item.included;
				if (iComputableListEnabled) {
					final double current = UiUtils.toDoubleOrNaN(ListUtils.getOrNull(target, item.values));
					if (!Double.isNaN(current)) {
						if (current > value) {
							value = current;
						}
					}
				}
			}
		}
		return value;
	}

}
