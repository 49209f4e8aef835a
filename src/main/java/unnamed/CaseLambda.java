/*
 * Routes one-argument callbacks to a handler chosen by a fixed integer picked at construction.
 * Every call casts its input to the type its branch expects and works on one captured
 * MutableState. Most branches pass that state and the input straight to top-level UI helper
 * functions, or write the input into the state. Case 7 rebuilds a whole chart from the PlotBase
 * held in the state whenever it receives a new packed size. That rebuild runs in a fixed order:
 * viewport and label placement, datetime cell conversion, axes, series objects, behaviors,
 * interaction handlers, highlighters, axis enabling, and finally layout and drawing.
 */
package unnamed;

import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel;
import com.zoho.charts.model.highlights.PackedBubbleHighlighter;
import com.zoho.dashboards.comments.views.commentitem.CommentListItemKt;
import com.zoho.dashboards.components.FullDateTimePickerKt;
import com.zoho.dashboards.settingView.trashViewComponents.ComposableSingletons$ZDTrashViewItemKt;
import com.zoho.dashboards.settingView.views.ProductSettingsFragmentKt;
import com.zoho.dashboards.shareview.views.AccessLevelScreenKt;
import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.shareview.views.ShareNavHostKt;
import com.zoho.dashboards.shareview.views.ShareScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaChartInfoDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaDashboardPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFullScreenReport;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;
import android.graphics.RectF;

/**
 * One class stands in for many separate callbacks. The index given to the constructor stays fixed
 * for the object's lifetime and picks the branch that invoke runs. An input of the wrong type for
 * that branch fails with a ClassCastException at the cast.
 */
public final class CaseLambda implements Function1 {
    /**
     * Branches 0 to 28 are matched explicitly. Any other value, negative ones included, falls
     * through to the default branch.
     */
    public final int caseIndex;
    /**
     * What the state must hold depends on the branch. Branches 3, 4, 14 and 21 store
     * LayoutCoordinates, and 24 stores a DpValue. Branches 10, 16 and 20 need a Function1 already
     * in it, and branch 7 needs a PlotBase. Branch 6 is the only one that tests this field for
     * null before using it.
     */
    public final MutableState captured;

    /**
     * The state comes first and the index second, the reverse of the field order.
     */
    public CaseLambda(MutableState captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Unboxing the Boolean throws a NullPointerException if the input is null. Otherwise whatever
     * the comment-list helper returns is passed back to the caller unchanged.
     */
    private final Object handleDownloadPermission(Object input) {
        boolean booleanValue = (Boolean) input;
        return CommentListItemKt.onDownloadPermissionResult(captured, booleanValue);
    }

    /**
     * The state must already hold a Function1, which receives the float. That callback's own
     * result is dropped, and Unit is always returned.
     */
    private final Object notifyFloatChanged(Object input) {
        Float floatValue = (Float) input;
        // Calling getClass here acts as a null check, so a null input fails before the stored
        // callback is reached.
        floatValue.getClass();
        ((Function1) captured.getValue()).invoke(floatValue);
        return Unit.INSTANCE;
    }

    /**
     * The input is unboxed as an int, so a null input throws before the date-time picker helper
     * runs. The next two handlers follow the same pattern and differ only in which picker function
     * they call.
     */
    private final Object handlePickerIndex(Object input) {
        int intValue = (Integer) input;
        return FullDateTimePickerKt.onIndexSelected(captured, intValue);
    }

    /**
     * Same unboxing as handlePickerIndex, with the value sent to the picker's value-selection
     * helper.
     */
    private final Object handlePickerValue(Object input) {
        int intValue = (Integer) input;
        return FullDateTimePickerKt.onValueSelected(captured, intValue);
    }

    /**
     * Same unboxing as handlePickerIndex, with the value sent to the picker's item-selection
     * helper.
     */
    private final Object handlePickerItem(Object input) {
        int intValue = (Integer) input;
        return FullDateTimePickerKt.onItemSelected(captured, intValue);
    }

    /**
     * Replaces the state's value with the new layout coordinates on every call, with no comparison
     * against the old value. Branches 3, 4 and 21 do exactly the same.
     */
    private final Object updateStateValue(Object input) {
        captured.setValue((LayoutCoordinates) input);
        return Unit.INSTANCE;
    }

    /**
     * The input must be a String. The settings helper receives it together with the state.
     */
    private final Object handleFeedbackText(Object input) {
        return ProductSettingsFragmentKt.updateFeedbackText(captured, (String) input);
    }

    /**
     * Unlike notifyFloatChanged, this keeps the stored callback's result. That result must be a
     * Number, is narrowed to float and boxed as the return value. For example, a callback
     * returning the Double 2.5 yields 2.5f.
     */
    private final Object invokeFloatCallbackForResult(Object input) {
        Float floatValue = (Float) input;
        // Null check on the input before the stored callback is called.
        floatValue.getClass();
        return ((Number) ((Function1) captured.getValue()).invoke(floatValue)).floatValue();
    }

    /**
     * Unboxes the Boolean and passes it, with the state, to the share navigation helper.
     */
    private final Object handleSetStateValue(Object input) {
        boolean booleanValue = (Boolean) input;
        return ShareNavHostKt.setStateValue(captured, booleanValue);
    }

    /**
     * The input must be a PackedSize. It is handed to the share screen's size-change helper.
     */
    private final Object handleSizeChange(Object input) {
        return ShareScreenKt.onSizeChanged(captured, (PackedSize) input);
    }

    /**
     * The input must be a ContactItem. It is passed with the state to the share screen's selection
     * helper.
     */
    private final Object handleSelectItem(Object input) {
        return ShareScreenKt.selectItem(captured, (ContactItem) input);
    }

    /**
     * The stored Function1 receives the message item. Its result is ignored and Unit is returned.
     */
    private final Object invokeActionResult(Object input) {
        AskZiaMessageItem item = (AskZiaMessageItem) input;
        ((Function1) captured.getValue()).invoke(item);
        return Unit.INSTANCE;
    }

    /**
     * Identical in effect to updateStateValue.
     */
    private final Object updateStateValueLayout(Object input) {
        captured.setValue((LayoutCoordinates) input);
        return Unit.INSTANCE;
    }

    /**
     * Passes the focus state and the captured state to the action-entries toggle helper.
     */
    private final Object handleFocusToggle(Object input) {
        return ZDAskZiaActionEntriesKt.onToggleChanged(captured, (FocusState) input);
    }

    /**
     * The input must be Constraints. It goes with the state to the chart-info dialog's label
     * helper.
     */
    private final Object handleChartInfoLabel(Object input) {
        return ZDAskZiaChartInfoDialogKt.updateLabelState(captured, (Constraints) input);
    }

    /**
     * Only the width is kept; the lower 32 bits of the packed size are ignored. For a size packed
     * as 400 in the upper half and 200 in the lower half, 400 is passed to UiUtils.toDpInt. Its
     * result is wrapped in a new DpValue that replaces the state's value.
     */
    private final Object handleDpSize(Object input) {
        LayoutCoordinates layout = (LayoutCoordinates) input;
        // Null check, so a null input throws before getSize is read.
        layout.getClass();
        // The upper 32 bits of the packed size hold the width
        float width = UiUtils.toDpInt((int) (layout.getSize() >> 32));
        // A new DpValue object is stored on every call, even when the width has not changed.
        DpValue dpValue = new DpValue(width);
        captured.setValue(dpValue);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the Boolean for the dashboard picker dialog's toggle helper.
     */
    private final Object handleDashboardPickerToggle(Object input) {
        boolean booleanValue = (Boolean) input;
        return ZDAskZiaDashboardPickerDialogKt.setToggleState(captured, booleanValue);
    }

    /**
     * Binds the full-screen report input to the state through the screen helper.
     */
    private final Object handleFullScreenReport(Object input) {
        return ZDAskZiaScreenKt.bindFullScreenReport(captured, (ZDAskZiaFullScreenReport) input);
    }

    /**
     * Any List is accepted here. Its element type is not checked at the cast.
     */
    private final Object handleScreenList(Object input) {
        return ZDAskZiaScreenKt.screenListAction(captured, (List) input);
    }

    /**
     * Uses the same overlay input type as the default branch, but calls the close helper instead
     * of screenOverlayAction.
     */
    private final Object handleOverlayClose(Object input) {
        return ZDAskZiaScreenKt.screenOverlayCloseAction(captured, (ZDAskZiaActiveVisualOverlay) input);
    }

    /**
     * Reads the index and the state into locals once, then switches on the index. Each branch
     * either returns a helper's result or returns Unit after changing the state.
     */
    @Override
    public final Object invoke(Object input) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState captured = this.captured;
        switch (caseIndex) {
            case 0:
                // The input must be AccessPermissions. The state is passed first.
                return AccessLevelScreenKt.setPreviewPermissions(captured, (AccessPermissions) input);
            case 1:
                // This call takes the column model first and the state second, the opposite order
                // from most other branches.
                return AdvancedSettingsScreenKt.toggleSelectedColumn((AllowedViewColumnModel) input, captured);
            case 2:
                return AdvancedSettingsScreenKt.setSearchResults(captured, (List) input);
            case 3:
                // Branches 3 and 4 do the same as updateStateValue: overwrite the state with the
                // layout coordinates.
                captured.setValue((LayoutCoordinates) input);
                return unit;
            case 4:
                captured.setValue((LayoutCoordinates) input);
                return unit;
            case 5:
                {
                    ToggleState toggleState = (ToggleState) input;
                    // Stores either the checked or the unchecked value, chosen by the flag carried
                    // in the input, rather than storing the ToggleState object itself.
                    captured.setValue(toggleState.checked ? toggleState.checkedValue : toggleState.uncheckedValue);
                    return unit;
                }
            case 6:
                {
                    List list = (List) input;
                    // A null state makes this branch a no-op that still returns Unit.
                    if (captured != null) {
                        captured.setValue(list);
                    }
                    return unit;
                }
            case 7:
                {
                    // The input packs two 32-bit integers into one long.
                    PackedSize packedSize = (PackedSize) input;
                    // Case 7 requires captured to hold a PlotBase.
                    PlotBase value = (PlotBase) captured.getValue();
                    long packed = packedSize.packed;
                    // The upper 32 bits become the width and the lower 32 the height, each read as
                    // a signed int and then widened to float. For example, packed = (300L << 32) |
                    // 150 gives width 300 and height 150.
                    float width = (int) (packed >> 32);
                    float height = (int) (packed & 0xffffffffL);
                    ZoomPanController zoomPan = value.zoomPan;
                    // The plugins flag is set before any size check, so it is true even when the
                    // rest of the rebuild falls through to resetChart.
                    value.pluginsInitialized = true;
                    LabelPlacer labelPlacer = value.labelPlacer;
                    // The viewport is only resized for sizes strictly between 0 and 10000 on both
                    // sides. A zero or oversized dimension leaves zoomPan untouched, yet the label
                    // placer and lastWidth/lastHeight below still take the raw values.
                    if (width > 0.0F && height > 0.0F && width < 10000.0F && height < 10000.0F) {
                        RectF rect = zoomPan.rect;
                        double left = rect.left;
                        double top = rect.top;
                        double widthDelta = zoomPan.width - rect.getWidth();
                        double heightDelta = zoomPan.height - zoomPan.rect.getHeight();
                        zoomPan.height = height;
                        zoomPan.width = width;
                        // The old rect origin and the deltas are passed together so the bounds can
                        // be recomputed for the new width and height.
                        zoomPan.updateBounds(left, top, widthDelta, heightDelta);
                    }
                    // In scrolling modes the label placer is reconfigured for the new size and
                    // marked active. In SHOW_ALL mode it is reset to 0 by 0 only if it was active,
                    // so repeated calls in SHOW_ALL do not reset it again.
                    if (value.config.scrollMode != ScrollMode.SHOW_ALL) {
                        labelPlacer.configure(value, (int) width, (int) height);
                        labelPlacer.active = true;
                    } else if (labelPlacer.active) {
                        labelPlacer.configure(value, 0, 0);
                        labelPlacer.active = false;
                    }
                    value.lastWidth = width;
                    value.lastHeight = height;
                    AxisLabelFormatter labelFormatter = value.labelFormatter;
                    SeriesBuilder seriesBuilder = value.dataState;
                    LinkedHashMap seriesMap = value.seriesMap;
                    ChartConfig5 chartConfig = value.config;
                    // Everything from here to the end of case 7 runs only when a data set exists.
                    // Otherwise the chart is simply reset.
                    if (chartConfig.dataSet != null) {
                        MessengerIpcClient seriesCursor = chartConfig.seriesCursor;
                        ColumnSpec column = (ColumnSpec) ((ArrayList) seriesCursor.items).get(seriesCursor.nextId);
                        String label = column.calendar.label;
                        // Cell conversion runs only for a datetime column whose calendar label is
                        // non-empty. The label is used as the parsing pattern.
                        if (column.tickMode == AxisTickMode.DATETIME && label.length() > 0) {
                            MultiHolder patternParser = new MultiHolder(label);
                            SerializableZoneId zone;
                            if (column.calendar.isLocked) {
                                SerializableZoneId.Companion.getClass();
                                zone = SerializableZoneId.UTC;
                            } else {
                                SerializableZoneId.Companion.getClass();
                                zone = ZoneIdConverter.systemZone();
                            }
                            patternParser.setTimeZoneProvider(zone);
                            DataSet2 dataSet = value.config.dataSet;
                            if (dataSet != null) {
                                Iterable groups = (ArrayList) dataSet.groups;
                                if (groups != null) {
                                    for (DataGroup group : (Iterable<DataGroup>) groups) {
                                        Iterator iterator = group.points.iterator();
                                        while (iterator.hasNext()) {
                                            ArrayList values = ((DataPoint) iterator.next()).values;
                                            int size = values.size();
                                            int index = column.index;
                                            // Points whose value list is too short to have this
                                            // column are skipped and left unchanged.
                                            if (size > index) {
                                                Object cell = values.get(index);
                                                // A cell whose text is exactly as long as the
                                                // pattern is parsed as a date and replaced by its
                                                // epoch milliseconds as a Double. For example, a
                                                // 10-character pattern and a 10-character cell take
                                                // this path. If parsing returns null, the original
                                                // cell is written back unchanged.
                                                if (cell != null && cell.toString().length() == label.length()) {
                                                    int valueIndex = column.index;
                                                    kotlinx.datetime.Instant instant = patternParser.parseDate(cell.toString());
                                                    if (instant != null) {
                                                        cell = (double) instant.toEpochMilliseconds();
                                                    }
                                                    values.set(valueIndex, cell);
                                                } else if (cell != null) {
                                                    // Cells of any other length are read as numbers.
                                                    // Text that does not parse as a number is left as it
                                                    // was.
                                                    Double parsed = NumberParser.toDoubleOrNull(cell.toString());
                                                    if (parsed != null) {
                                                        // The double is truncated to a long before the round
                                                        // trip through Instant. So "1500.9" ends up stored
                                                        // as 1500.0.
                                                        long epochMillis = (long) parsed.doubleValue();
                                                        int valueIndex = column.index;
                                                        kotlinx.datetime.Instant.Companion.getClass();
                                                        values.set(valueIndex, (double) kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(epochMillis).toEpochMilliseconds());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        DataSet2 dataSet = value.config.dataSet;
                        if (dataSet != null) {
                            // Series are built only after the conversion above, so the builder
                            // sees numeric milliseconds rather than date text.
                            seriesBuilder.buildSeries((ArrayList) dataSet.groups);
                        }
                        ChartConfig5 config2 = value.config;
                        // The zoom/pan axes follow the transposed option on every rebuild.
                        zoomPan.flipAxes = config2.options.transposed;
                        Axis axisConfig = config2.axisConfig;
                        MessengerIpcClient seriesCursor2 = config2.seriesCursor;
                        ColumnSpec firstColumn = (ColumnSpec) ((ArrayList) seriesCursor2.items).get(seriesCursor2.nextId);
                        DataSet2 dataSet2 = value.config.dataSet;
                        Set seriesKeys;
                        if (dataSet2 != null) {
                            // The keys of the data set's type map decide the scale type. When
                            // there is no data set, an empty set is used and neither special case
                            // below matches.
                            seriesKeys = ((HashMap) dataSet2.typeMap).keySet();
                            seriesKeys.getClass();
                        } else {
                            seriesKeys = new LinkedHashSet<>();
                        }
                        ScaleType scaleType;
                        // The primary axis scale is chosen here. A dial uses BAND. A radar uses
                        // POLAR_POINT for ordinal or datetime columns and POLAR_LINEAR otherwise.
                        // All other charts go through the tick-mode and chart-type rules that
                        // follow.
                        if (seriesKeys.contains(ChartType.DIAL)) {
                            scaleType = ScaleType.BAND;
                        } else if (seriesKeys.contains(ChartType.RADAR)) {
                            AxisTickMode type = firstColumn.tickMode;
                            scaleType = type != AxisTickMode.ORDINAL && type != AxisTickMode.DATETIME ? ScaleType.POLAR_LINEAR : ScaleType.POLAR_POINT;
                        } else {
                            AxisTickMode type = firstColumn.tickMode;
                            DataSet2 dataSet3 = value.config.dataSet;
                            dataSet3.getClass();
                            ArrayList groups2 = (ArrayList) dataSet3.groups;
                            groups2.getClass();
                            // Collects the distinct chart types across all groups, so the checks
                            // below test presence rather than counting groups.
                            HashSet typeSet = new HashSet<>();
                            for (DataGroup group : (ArrayList<DataGroup>) groups2) {
                                typeSet.add(group.type);
                            }
                            ArrayList typeList = new ArrayList<>(typeSet);
                            type.getClass();
                            // ORDINAL is the starting scale. LINEAR and DATETIME tick modes switch
                            // it to the matching scale, and any other tick mode keeps ORDINAL.
                            scaleType = ScaleType.ORDINAL;
                            AxisTickMode ordinal = AxisTickMode.ORDINAL;
                            if (type != ordinal) {
                                if (type == AxisTickMode.LINEAR) {
                                    scaleType = ScaleType.LINEAR;
                                } else if (type == AxisTickMode.DATETIME) {
                                    scaleType = ScaleType.DATETIME;
                                }
                            }
                            ChartType typeBar = ChartType.BAR;
                            typeBar.getClass();
                            // Any BAR, BOXPLOT, BAR_RANGE, WATERFALL or HEAT_MAP group forces
                            // BAND, whatever the column's tick mode.
                            if (!typeList.contains(typeBar)) {
                                ChartType typeBoxplot = ChartType.BOXPLOT;
                                typeBoxplot.getClass();
                                if (!typeList.contains(typeBoxplot)) {
                                    ChartType typeBarRange = ChartType.BAR_RANGE;
                                    typeBarRange.getClass();
                                    if (!typeList.contains(typeBarRange)) {
                                        ChartType typeWaterfall = ChartType.WATERFALL;
                                        typeWaterfall.getClass();
                                        if (!typeList.contains(typeWaterfall)) {
                                            ChartType typeHeatMap = ChartType.HEAT_MAP;
                                            typeHeatMap.getClass();
                                            if (!typeList.contains(typeHeatMap) && !typeList.contains(typeHeatMap)) {
                                                // Only an ordinal column is affected here. A
                                                // SCATTER, BUBBLE, BUBBLE_PIE, LINE, AREA or
                                                // AREA_RANGE group changes the scale to POINT. For
                                                // example, an ordinal column with LINE and PIE
                                                // groups gives POINT, the same column with a BAR
                                                // group gives BAND, and a linear column with LINE
                                                // stays LINEAR.
                                                if (type == ordinal) {
                                                    ChartType typeScatter = ChartType.SCATTER;
                                                    typeScatter.getClass();
                                                    if (!typeList.contains(typeScatter)) {
                                                        ChartType typeBubble = ChartType.BUBBLE;
                                                        typeBubble.getClass();
                                                        if (!typeList.contains(typeBubble)) {
                                                            ChartType typeBubblePie = ChartType.BUBBLE_PIE;
                                                            typeBubblePie.getClass();
                                                            if (!typeList.contains(typeBubblePie)) {
                                                                ChartType typeLine = ChartType.LINE;
                                                                typeLine.getClass();
                                                                if (!typeList.contains(typeLine)) {
                                                                    ChartType typeArea = ChartType.AREA;
                                                                    typeArea.getClass();
                                                                    if (!typeList.contains(typeArea)) {
                                                                        ChartType typeAreaRange = ChartType.AREA_RANGE;
                                                                        typeAreaRange.getClass();
                                                                        if (typeList.contains(typeAreaRange)) {
                                                                            scaleType = ScaleType.POINT;
                                                                        }
                                                                    } else {
                                                                        scaleType = ScaleType.POINT;
                                                                    }
                                                                } else {
                                                                    scaleType = ScaleType.POINT;
                                                                }
                                                            } else {
                                                                scaleType = ScaleType.POINT;
                                                            }
                                                        } else {
                                                            scaleType = ScaleType.POINT;
                                                        }
                                                    } else {
                                                        scaleType = ScaleType.POINT;
                                                    }
                                                }
                                            } else {
                                                scaleType = ScaleType.BAND;
                                            }
                                        } else {
                                            scaleType = ScaleType.BAND;
                                        }
                                    } else {
                                        scaleType = ScaleType.BAND;
                                    }
                                } else {
                                    scaleType = ScaleType.BAND;
                                }
                            } else {
                                scaleType = ScaleType.BAND;
                            }
                        }
                        (value.axis = new ChartAxis2(axisConfig, scaleType)).labelFormatter = new ProxyHolder(value);
                        // The secondary axis list is recreated on each rebuild, so repeated size
                        // changes do not add duplicate axes.
                        value.axisList = new ArrayList<>();
                        int size = ((Collection) value.config.axes).size();
                        int axisIndex = 0;
                        ChartConfig5 config3;
                        while (true) {
                            config3 = value.config;
                            if (axisIndex >= size) {
                                break;
                            }
                            ColumnSpec column3 = config3.seriesCursor.getItemAt(axisIndex, 0);
                            // An axis whose column is missing adds nothing. Positions in axisList
                            // then count only the axes that were added, and later loops use those
                            // positions as group axis indices.
                            if (column3 != null) {
                                Axis axis = (Axis) value.config.axes.get(axisIndex);
                                AxisTickMode columnType = column3.tickMode;
                                DataSet2 dataSet4 = value.config.dataSet;
                                Set seriesKeys2;
                                if (dataSet4 != null) {
                                    seriesKeys2 = ((HashMap) dataSet4.typeMap).keySet();
                                    seriesKeys2.getClass();
                                } else {
                                    seriesKeys2 = new LinkedHashSet<>();
                                }
                                ScaleType scaleType2;
                                // Secondary axes follow their own rules. A dial gives
                                // POLAR_LINEAR, a radar gives POINT for ordinal columns and LINEAR
                                // otherwise, and a heat map gives BAND. Only after those checks
                                // does the column's tick mode decide.
                                if (seriesKeys2.contains(ChartType.DIAL)) {
                                    scaleType2 = ScaleType.POLAR_LINEAR;
                                } else if (seriesKeys2.contains(ChartType.RADAR)) {
                                    scaleType2 = columnType == AxisTickMode.ORDINAL ? ScaleType.POINT : ScaleType.LINEAR;
                                } else if (seriesKeys2.contains(ChartType.HEAT_MAP)) {
                                    scaleType2 = ScaleType.BAND;
                                } else {
                                    switch (columnType) {
                                        case ORDINAL:
                                            scaleType2 = ScaleType.POINT;
                                            break;
                                        case LINEAR:
                                            scaleType2 = ScaleType.LINEAR;
                                            break;
                                        case DATETIME:
                                            scaleType2 = ScaleType.DATETIME;
                                            break;
                                        default:
                                            // A tick mode outside the three handled ones ends in
                                            // throwNoWhenBranchMatched.
                                            Preconditions.throwNoWhenBranchMatched();
                                            return null;
                                    }
                                }
                                ChartAxis2 chartAxis = new ChartAxis2(axis, scaleType2);
                                // Each secondary axis gets a formatter built from its own column
                                // rather than from the whole plot.
                                chartAxis.labelFormatter = new NotificationStrings(column3);
                                value.axisList.add(chartAxis);
                            }
                            axisIndex++;
                        }
                        DataSet2 dataSet5 = config3.dataSet;
                        dataSet5.getClass();
                        // One series object is created per chart type, and only when that type is
                        // not already a key. Series objects from an earlier rebuild are therefore
                        // kept.
                        for (DataGroup group : (ArrayList<DataGroup>) dataSet5.groups) {
                            if (!seriesMap.containsKey(group.type)) {
                                ChartType groupType = group.type;
                                switch (groupType) {
                                    case PIE:
                                        {
                                            ChartType chartType = ChartType.PIE;
                                            ShapeManager series = new ShapeManager();
                                            series.shapeCollection = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case BAR:
                                        {
                                            ChartType chartType = ChartType.BAR;
                                            BarSeries series = new BarSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case MARIMEKKO:
                                        {
                                            // MARIMEKKO groups are stored under the BAR key, using
                                            // a MarimekkoSeries created with argument 1.
                                            ChartType chartType = ChartType.BAR;
                                            MarimekkoSeries series = new MarimekkoSeries(1);
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case BAR_RANGE:
                                        {
                                            // BAR_RANGE gets a bare series object; no node group
                                            // is assigned here.
                                            seriesMap.put(ChartType.BAR_RANGE, new BarRangeSeries());
                                            continue;
                                        }
                                    case BOXPLOT:
                                        {
                                            ChartType chartType = ChartType.BOXPLOT;
                                            BoxplotSeries series = new BoxplotSeries();
                                            series.boxes = new ArrayList<>();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case WATERFALL:
                                        {
                                            ChartType chartType = ChartType.WATERFALL;
                                            WaterfallSeries series = new WaterfallSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case LINE:
                                        {
                                            // LINE and AREA both use LineSeries, each under its
                                            // own key.
                                            seriesMap.put(ChartType.LINE, new LineSeries());
                                            continue;
                                        }
                                    case AREA:
                                        {
                                            seriesMap.put(ChartType.AREA, new LineSeries());
                                            continue;
                                        }
                                    case AREA_RANGE:
                                        {
                                            ChartType chartType = ChartType.AREA_RANGE;
                                            ShapeLookup series = new ShapeLookup();
                                            series.shapeStore = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case SCATTER:
                                        {
                                            ChartType chartType = ChartType.SCATTER;
                                            ScatterSeries series = new ScatterSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case BUBBLE:
                                        {
                                            ChartType chartType = ChartType.BUBBLE;
                                            BubbleSeries series = new BubbleSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case FUNNEL:
                                        {
                                            ChartType chartType = ChartType.FUNNEL;
                                            FunnelSeries series = new FunnelSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case HEAT_MAP:
                                        {
                                            ChartType chartType = ChartType.HEAT_MAP;
                                            HeatMapSeries series = new HeatMapSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case DIAL:
                                        {
                                            ChartType chartType = ChartType.DIAL;
                                            ShapeHolder series = new ShapeHolder();
                                            series.shapeSet = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case RADAR:
                                        {
                                            ChartType chartType = ChartType.RADAR;
                                            RadarSeries series = new RadarSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case PACKED_BUBBLE:
                                        {
                                            ChartType chartType = ChartType.PACKED_BUBBLE;
                                            Series2 series = new Series2();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case WORD_CLOUD:
                                        {
                                            ChartType chartType = ChartType.WORD_CLOUD;
                                            WordCloudSeries series = new WordCloudSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case SANKEY:
                                        {
                                            ChartType chartType = ChartType.SANKEY;
                                            ShapeRegistry series = new ShapeRegistry();
                                            series.links = new ArrayList<>();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case BUBBLE_PIE:
                                        {
                                            ChartType chartType = ChartType.BUBBLE_PIE;
                                            BubblePieSeries series = new BubblePieSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case GEO_HEATMAP:
                                        {
                                            ChartType chartType = ChartType.GEO_HEATMAP;
                                            ShapeProvider series = new ShapeProvider();
                                            series.shapes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    case SUNBURST:
                                        {
                                            ChartType chartType = ChartType.SUNBURST;
                                            SunburstSeries series = new SunburstSeries();
                                            series.nodes = new NodeGroup();
                                            seriesMap.put(chartType, series);
                                            continue;
                                        }
                                    default:
                                        // A group type without a branch here ends in
                                        // throwNoWhenBranchMatched.
                                        Preconditions.throwNoWhenBranchMatched();
                                        return null;
                                }
                            }
                        }
                        // Behaviors are cleared before being re-added, so each rebuild starts from
                        // an empty registry. They are then added in the map's insertion order.
                        value.getBehaviorRegistry().behaviors.clear();
                        for (ChartType chartType : (Set<ChartType>) seriesMap.keySet()) {
                            // Dispatch uses the enum ordinal. Ordinal 0 adds ChartLayoutAction(1),
                            // 9 adds ChartLayoutAction(0) and 6 adds ChartLayoutAction(2).
                            // Ordinals 3, 4 and 5 add ChartRangeAdjuster(1), while 7 and 14 add
                            // ChartRangeAdjuster(0), each tagged with the type. Ordinals 1, 2, 16
                            // and 17 add a ColumnSpacingLayout, and every other ordinal adds
                            // nothing.
                            int typeOrdinal = chartType.ordinal();
                            l5: {
                                switch (typeOrdinal) {
                                    case 0:
                                        value.getBehaviorRegistry().add(new ChartLayoutAction(1));
                                        continue;
                                    case 1:
                                        break l5;
                                    case 9:
                                        value.getBehaviorRegistry().add(new ChartLayoutAction(0));
                                        continue;
                                    case 14:
                                        break;
                                    default:
                                        switch (typeOrdinal) {
                                            case 2:
                                            case 17:
                                            case 16:
                                                break l5;
                                            case 3:
                                            case 4:
                                                {
                                                    ChartBehaviorRegistry registry = value.getBehaviorRegistry();
                                                    ChartRangeAdjuster adjuster = new ChartRangeAdjuster(1);
                                                    adjuster.chartType = chartType;
                                                    registry.add(adjuster);
                                                    continue;
                                                }
                                            case 5:
                                                {
                                                    ChartBehaviorRegistry registry = value.getBehaviorRegistry();
                                                    ChartRangeAdjuster adjuster = new ChartRangeAdjuster(1);
                                                    adjuster.chartType = chartType;
                                                    registry.add(adjuster);
                                                    continue;
                                                }
                                            case 6:
                                                value.getBehaviorRegistry().add(new ChartLayoutAction(2));
                                                continue;
                                            case 7:
                                                break;
                                            default:
                                                continue;
                                        }
                                        // Reached only from ordinal 7. It leaves the outer switch
                                        // and falls into the ChartRangeAdjuster(0) block.
                                        break;
                                }
                                ChartBehaviorRegistry registry = value.getBehaviorRegistry();
                                ChartRangeAdjuster adjuster = new ChartRangeAdjuster(0);
                                adjuster.chartType = chartType;
                                registry.add(adjuster);
                                continue;
                            }
                            // Reached only through break l5, from ordinals 1, 2, 16 and 17.
                            value.getBehaviorRegistry().add(new ColumnSpacingLayout(chartType));
                        }
                        // Added once after all types, so the selection highlighter always comes
                        // last in the registry.
                        value.getBehaviorRegistry().add(new SelectedItemHighlighter());
                        ChartEventBus payload = value.interactionHandlers;
                        // One interaction entry is added per series type. LINE, AREA, SCATTER,
                        // BUBBLE, HEAT_MAP, BUBBLE_PIE and any other unlisted type fall to the
                        // default ChartHighlighter2.
                        for (ChartType chartType : (Set<ChartType>) seriesMap.keySet()) {
                            switch (chartType) {
                                case PIE:
                                    payload.addEntry(new ChartHitTester(value, 0));
                                    continue;
                                // BAR, BAR_RANGE, BOXPLOT and WATERFALL all use BarHighlighter,
                                // each told its own type.
                                case BAR:
                                    {
                                        ChartType chartType2 = ChartType.BAR;
                                        payload.addEntry(new BarHighlighter(value, chartType2));
                                        continue;
                                    }
                                case BAR_RANGE:
                                    {
                                        ChartType chartType2 = ChartType.BAR_RANGE;
                                        payload.addEntry(new BarHighlighter(value, chartType2));
                                        continue;
                                    }
                                case BOXPLOT:
                                    {
                                        ChartType chartType2 = ChartType.BOXPLOT;
                                        payload.addEntry(new BarHighlighter(value, chartType2));
                                        continue;
                                    }
                                case WATERFALL:
                                    {
                                        ChartType chartType2 = ChartType.WATERFALL;
                                        payload.addEntry(new BarHighlighter(value, chartType2));
                                        continue;
                                    }
                                case AREA_RANGE:
                                    payload.addEntry(new HighlightMode(value, 0));
                                    continue;
                                case FUNNEL:
                                    payload.addEntry(new SeriesHighlighter(value, 0));
                                    continue;
                                case DIAL:
                                    payload.addEntry(new DialHighlighter2(value));
                                    continue;
                                case RADAR:
                                    {
                                        RadarLayout radar = new RadarLayout();
                                        radar.pointMap = new LinkedHashMap<>();
                                        // The nearest distance starts at Double.MAX_VALUE, so any
                                        // finite distance compared with it is smaller.
                                        radar.nearestDistance = Double.MAX_VALUE;
                                        radar.hitPoints = new ArrayList<>();
                                        radar.renderer = value;
                                        payload.addEntry(radar);
                                        continue;
                                    }
                                case PACKED_BUBBLE:
                                    payload.addEntry(new PackedBubbleHighlighter(value));
                                    continue;
                                case WORD_CLOUD:
                                    {
                                        SeriesHighlighter highlighter = new SeriesHighlighter();
                                        highlighter.renderer = value;
                                        payload.addEntry(highlighter);
                                        continue;
                                    }
                                case SANKEY:
                                    payload.addEntry(new HighlightMode(value, 1));
                                    continue;
                                case GEO_HEATMAP:
                                    payload.addEntry(new SeriesHighlighter(value, 1));
                                    continue;
                                case SUNBURST:
                                    payload.addEntry(new ChartHitTester(value, 1));
                                    continue;
                                default:
                                    payload.addEntry(new ChartHighlighter2(value));
                                    continue;
                            }
                        }
                        HashMap highlighters = value.highlighters;
                        // Highlighters are keyed by the configured series options, not by the
                        // series actually built. put replaces any earlier entry for the same type.
                        for (ChartType chartType : (Set<ChartType>) value.config.options.seriesOptions.keySet()) {
                            switch (chartType) {
                                case BAR:
                                case BOXPLOT:
                                    {
                                        DataSet2 dataSet6 = value.config.dataSet;
                                        dataSet6.getClass();
                                        // BAR and BOXPLOT share SeriesFilter(0) bound to the data
                                        // set, while SCATTER and BUBBLE below use SeriesFilter(1).
                                        SeriesFilter filter = new SeriesFilter(0);
                                        filter.dataSet = dataSet6;
                                        highlighters.put(chartType, filter);
                                        continue;
                                    }
                                case WATERFALL:
                                    {
                                        highlighters.put(chartType, new WaterfallBehavior());
                                        continue;
                                    }
                                case LINE:
                                case AREA:
                                case AREA_RANGE:
                                    {
                                        highlighters.put(chartType, new HighlightLayer(value));
                                        continue;
                                    }
                                case SCATTER:
                                case BUBBLE:
                                    {
                                        DataSet2 dataSet6 = value.config.dataSet;
                                        dataSet6.getClass();
                                        SeriesFilter filter = new SeriesFilter(1);
                                        filter.dataSet = dataSet6;
                                        highlighters.put(chartType, filter);
                                        continue;
                                    }
                                case FUNNEL:
                                    {
                                        ChartHighlightBehavior behavior = new ChartHighlightBehavior(0);
                                        behavior.renderer = value;
                                        highlighters.put(chartType, behavior);
                                        continue;
                                    }
                                case HEAT_MAP:
                                    {
                                        ChartHighlightBehavior behavior = new ChartHighlightBehavior(1);
                                        behavior.renderer = value;
                                        highlighters.put(chartType, behavior);
                                        continue;
                                    }
                                case RADAR:
                                    {
                                        HighlightLayer layer = new HighlightLayer(value);
                                        layer.enabled = false;
                                        highlighters.put(chartType, layer);
                                        break;
                                    }
                                case PACKED_BUBBLE:
                                    {
                                        highlighters.put(chartType, new ColorChannelHighlighter(value));
                                        continue;
                                    }
                                case WORD_CLOUD:
                                    {
                                        ColorChannelHighlighter colorHighlighter = new ColorChannelHighlighter(2);
                                        colorHighlighter.renderer = value;
                                        // Word cloud and sankey use the full default highlight
                                        // colour. Geo heat map, below, uses it at half alpha.
                                        colorHighlighter.color = Colors.defaultHighlight;
                                        highlighters.put(chartType, colorHighlighter);
                                        continue;
                                    }
                                case SANKEY:
                                    {
                                        ColorChannelHighlighter colorHighlighter = new ColorChannelHighlighter(1);
                                        colorHighlighter.renderer = value;
                                        colorHighlighter.color = Colors.defaultHighlight;
                                        highlighters.put(chartType, colorHighlighter);
                                        continue;
                                    }
                                case GEO_HEATMAP:
                                    {
                                        ColorChannelHighlighter colorHighlighter = new ColorChannelHighlighter(0);
                                        colorHighlighter.renderer = value;
                                        colorHighlighter.color = Colors.defaultHighlight.withAlpha(0.5);
                                        highlighters.put(chartType, colorHighlighter);
                                        continue;
                                    }
                                // PIE and other unlisted types get no highlighter entry.
                                default:
                                    continue;
                            }
                            continue;
                        }
                        if (value.config.dataSet != null) {
                            // Plugins are initialised only when a data set is present, after all
                            // series, behaviors and highlighters exist.
                            value.initPlugins();
                        }
                        // Group point indices by their category key for every data group
                        DataSet2 dataSet7 = labelFormatter.config.dataSet;
                        dataSet7.getClass();
                        Iterator iterator = ((ArrayList) dataSet7.groups).iterator();
                        // The index and its negative check guard against int overflow past
                        // Integer.MAX_VALUE groups.
                        int groupIndex = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = groupIndex + 1;
                            if (groupIndex < 0) {
                                ArrayUtils.throwIndexOverflow();
                                throw null;
                            }
                            DataGroup group = (DataGroup) item;
                            LinkedHashMap map = new LinkedHashMap<>();
                            Iterator iterator1 = group.points.iterator();
                            int pointIndex = 0;
                            while (iterator1.hasNext()) {
                                int nextPoint = pointIndex + 1;
                                // Points with a null key still use up an index but are not
                                // recorded. For example, keys A, B, null, A map to {A: [0, 3], B:
                                // [1]}.
                                Object key = labelFormatter.extractKey((DataPoint) iterator1.next());
                                if (key != null) {
                                    Object existing = map.get(key);
                                    if (existing == null) {
                                        existing = new ArrayList<>();
                                        map.put(key, existing);
                                    }
                                    ((List) existing).add(Integer.valueOf(pointIndex));
                                }
                                pointIndex = nextPoint;
                            }
                            Integer integer = groupIndex;
                            // The map is stored under the group's position, replacing any map from
                            // an earlier rebuild.
                            labelFormatter.categoryMaps.put(integer, map);
                            groupIndex = nextIndex;
                        }
                        value.config.options.getClass();
                        DataSet2 dataSet8 = value.config.dataSet;
                        dataSet8.getClass();
                        // The data is finalised before axis visibility is worked out, so the
                        // checks below see the final groups.
                        dataSet8.finalizeData();
                        DataSet2 dataSet9 = value.config.dataSet;
                        // For a non-empty data set, the primary axis starts disabled. Each
                        // secondary axis is enabled only if a visible, non-word-cloud group uses
                        // its index, and any enabled secondary re-enables the primary. For
                        // example, groups on axes 0 and 2 with three axes enable 0 and 2, disable
                        // 1, and enable the primary.
                        if (dataSet9 != null && !dataSet9.empty) {
                            value.axis.chartOptions.enabled = false;
                            HashSet indexSet = new HashSet<>();
                            for (DataGroup group : (ArrayList<DataGroup>) dataSet9.groups) {
                                if (group.visible && group.type != ChartType.WORD_CLOUD) {
                                    indexSet.add(ChartConstants.axisIndexOf(group));
                                }
                            }
                            Iterator iterator1 = value.axisList.iterator();
                            int axisNumber = 0;
                            while (iterator1.hasNext()) {
                                int nextNumber = axisNumber + 1;
                                ChartAxis2 chartAxis = (ChartAxis2) iterator1.next();
                                if (indexSet.contains(axisNumber)) {
                                    chartAxis.chartOptions.enabled = true;
                                    value.axis.chartOptions.enabled = true;
                                } else {
                                    chartAxis.chartOptions.enabled = false;
                                }
                                axisNumber = nextNumber;
                            }
                        }
                        DataSet2 dataSet10 = value.config.dataSet;
                        dataSet10.getClass();
                        // Collects the axis indices used by stacked visible AREA groups, and by
                        // visible BAR, WATERFALL and DIAL groups.
                        HashSet indexSet = new HashSet<>();
                        ChartType typeArea = ChartType.AREA;
                        List areaList;
                        List areaList1 = areaList = dataSet10.groupsOfType(typeArea);
                        if (!((Collection) areaList).isEmpty()) {
                            AreaOptions areaOptions = (AreaOptions) value.config.options.seriesOptions.get(typeArea);
                            // With no AREA options configured, stacking counts as enabled, so each
                            // visible stacked area group counts.
                            boolean visibleFlag = areaOptions != null ? areaOptions.stackingEnabled : true;
                            for (DataGroup group : (List<DataGroup>) areaList1) {
                                MetricsRecord record = (MetricsRecord) group.metrics;
                                if (group.visible) {
                                    record.getClass();
                                    if (record.stacked && visibleFlag) {
                                        indexSet.add(ChartConstants.axisIndexOf(group));
                                    }
                                }
                            }
                        }
                        List barList;
                        List barList1 = barList = dataSet10.groupsOfType(ChartType.BAR);
                        if (!((Collection) barList).isEmpty()) {
                            for (DataGroup group : (List<DataGroup>) barList1) {
                                if (group.visible) {
                                    indexSet.add(ChartConstants.axisIndexOf(group));
                                }
                            }
                        }
                        List waterfallList;
                        List waterfallList1 = waterfallList = dataSet10.groupsOfType(ChartType.WATERFALL);
                        if (!((Collection) waterfallList).isEmpty()) {
                            for (DataGroup group : (List<DataGroup>) waterfallList1) {
                                if (group.visible) {
                                    indexSet.add(ChartConstants.axisIndexOf(group));
                                }
                            }
                        }
                        List dialList;
                        List dialList1 = dialList = dataSet10.groupsOfType(ChartType.DIAL);
                        if (!((Collection) dialList).isEmpty()) {
                            for (DataGroup group : (List<DataGroup>) dialList1) {
                                if (group.visible) {
                                    indexSet.add(ChartConstants.axisIndexOf(group));
                                }
                            }
                        }
                        // For enabled axes in the set, inverted is set when no minimum is given,
                        // when the minimum is negative, or when the axis is not zero-based. An
                        // axis with a non-negative minimum that is zero-based keeps whatever value
                        // it had. Every axis outside the set, or disabled, is set to false.
                        for (ChartAxis2 chartAxis : (ArrayList<ChartAxis2>) value.axisList) {
                            chartAxis.getClass();
                            if (indexSet.contains(value.axisList.indexOf(chartAxis))) {
                                Axis axis2 = chartAxis.chartOptions;
                                if (axis2.enabled) {
                                    boolean hasMin = axis2.hasMinValue;
                                    if (!hasMin) {
                                        chartAxis.inverted = true;
                                    } else if (hasMin && axis2.minValue < 0.0) {
                                        chartAxis.inverted = true;
                                    }
                                    if (!axis2.zeroBased) {
                                        chartAxis.inverted = true;
                                    }
                                    continue;
                                }
                            }
                            chartAxis.inverted = false;
                        }
                        // The flag is true if any AREA, LINE or RADAR series is present.
                        labelFormatter.hasCurveSeries = AppCoroutines.hasSeriesType(value, ChartType.AREA) || AppCoroutines.hasSeriesType(value, ChartType.LINE) || AppCoroutines.hasSeriesType(value, ChartType.RADAR);
                        value.config.options.getClass();
                        DataSet2 dataSet11 = value.config.dataSet;
                        dataSet11.getClass();
                        // An empty data set takes a short path. The chart is reset, pending
                        // word-cloud and sankey callbacks are run, radar nodes are cleared, series
                        // are rebuilt, and the method returns before any axis or layout work.
                        if (dataSet11.empty) {
                            value.resetChart();
                            SlotHolder wordCloud = value.wordCloudLayout;
                            // A pending word-cloud callback runs once and is then cleared, so a
                            // later empty rebuild does not run it again.
                            if ((wordCloud != null ? ((WordCloudBridge) wordCloud.delegate).pendingCallback : null) != null) {
                                SwitchedFunction0 callback;
                                if (wordCloud != null) {
                                    callback = ((WordCloudBridge) wordCloud.delegate).pendingCallback;
                                } else {
                                    callback = null;
                                }
                                callback.getClass();
                                callback.invoke();
                                SlotHolder wordCloud1 = value.wordCloudLayout;
                                if (wordCloud1 != null) {
                                    ((WordCloudBridge) wordCloud1.delegate).pendingCallback = null;
                                }
                            }
                            SlotHolder sankey = value.sankeyLayout;
                            // The sankey callback follows the same run-once-then-clear rule.
                            if ((sankey != null ? (Function0) ((SankeyBridge) sankey.delegate).pendingCallback : null) != null) {
                                Function0 pending;
                                if (sankey != null) {
                                    pending = (Function0) ((SankeyBridge) sankey.delegate).pendingCallback;
                                } else {
                                    pending = null;
                                }
                                pending.getClass();
                                pending.invoke();
                                SlotHolder sankey1 = value.sankeyLayout;
                                if (sankey1 != null) {
                                    ((SankeyBridge) sankey1.delegate).pendingCallback = null;
                                }
                            }
                            // The loop only looks for the RADAR key. When found, it empties the
                            // radar nodes and re-centres the radar.
                            for (ChartType chartType2 : (Set<ChartType>) seriesMap.keySet()) {
                                ChartType radarType = ChartType.RADAR;
                                if (chartType2 == radarType) {
                                    Object radarSeries = seriesMap.get(radarType);
                                    radarSeries.getClass();
                                    ((ArrayList) ((RadarSeries) radarSeries).nodes.children).clear();
                                    CurveBuilder.initRadarCenter(value);
                                }
                            }
                            DataSet2 dataSet12 = value.config.dataSet;
                            if (dataSet12 != null) {
                                seriesBuilder.buildSeries((ArrayList) dataSet12.groups);
                            }
                            value.config.options.getClass();
                            return unit;
                        }
                        // On the non-empty path, data is collected first. Then range padding is
                        // reset to 0 on the primary axis and on every secondary axis.
                        value.collectData();
                        value.axis.rangePadding = 0.0;
                        Iterator iterator2 = value.axisList.iterator();
                        while (iterator2.hasNext()) {
                            ((ChartAxis2) iterator2.next()).rangePadding = 0.0;
                        }
                        // For a datetime primary axis, the column comes from getOrNull, so an
                        // out-of-range cursor simply skips this block. If the column's calendar is
                        // visible, its unit is recomputed from the label formatter's value range.
                        // That unit then becomes the tick granularity.
                        if (value.axis.isDateTime()) {
                            PathMeasureListener scaleRenderer = value.axis.scaleRenderer;
                            scaleRenderer.getClass();
                            TimeAxisTickCalculator tickCalc = (TimeAxisTickCalculator) scaleRenderer;
                            MessengerIpcClient cursor = value.config.seriesCursor;
                            ArrayList items = (ArrayList) cursor.items;
                            ColumnSpec column4 = (ColumnSpec) ListUtils.getOrNull(cursor.nextId, items);
                            if (column4 != null) {
                                CalendarConfig calendar = column4.calendar;
                                if (calendar.isVisible) {
                                    DoublePair range = labelFormatter.valueRange;
                                    calendar.setUnit(UtilityHelpers.getLargestUnit(range.first, range.second));
                                }
                                DateGrouping dateUnit = column4.calendar.unit;
                                dateUnit.getClass();
                                tickCalc.granularity = dateUnit;
                                boolean isLocked = column4.calendar.isLocked;
                                // The time zone is reassigned only when the lock flag changes. The
                                // calculator's enabled flag mirrors isLocked, with UTC for locked
                                // and the system zone otherwise.
                                if (tickCalc.enabled != isLocked) {
                                    tickCalc.enabled = isLocked;
                                    SerializableZoneId zone2;
                                    if (isLocked) {
                                        SerializableZoneId.Companion.getClass();
                                        zone2 = SerializableZoneId.UTC;
                                    } else {
                                        SerializableZoneId.Companion.getClass();
                                        zone2 = ZoneIdConverter.systemZone();
                                    }
                                    tickCalc.timeZone = zone2;
                                }
                            }
                        }
                        Iterator iterator3 = value.axisList.iterator();
                        int axisNumber2 = 0;
                        // Repeats the primary-axis rule for each datetime secondary axis. Each one
                        // uses its own column and the min and max of its own axis number.
                        while (iterator3.hasNext()) {
                            Object item = iterator3.next();
                            int nextNumber2 = axisNumber2 + 1;
                            if (axisNumber2 < 0) {
                                ArrayUtils.throwIndexOverflow();
                                throw null;
                            }
                            ChartAxis2 chartAxis = (ChartAxis2) item;
                            if (chartAxis.isDateTime()) {
                                PathMeasureListener scaleRenderer = chartAxis.scaleRenderer;
                                scaleRenderer.getClass();
                                TimeAxisTickCalculator tickCalc = (TimeAxisTickCalculator) scaleRenderer;
                                ColumnSpec column5 = value.config.seriesCursor.getItemAt(axisNumber2, 0);
                                if (column5 != null) {
                                    if (column5.calendar.isVisible) {
                                        double minValue = labelFormatter.axisMin(axisNumber2);
                                        double maxValue = labelFormatter.axisMax(axisNumber2);
                                        column5.calendar.setUnit(UtilityHelpers.getLargestUnit(minValue, maxValue));
                                    }
                                    DateGrouping dateUnit2 = column5.calendar.unit;
                                    dateUnit2.getClass();
                                    tickCalc.granularity = dateUnit2;
                                    boolean isLocked2 = column5.calendar.isLocked;
                                    if (tickCalc.enabled != isLocked2) {
                                        tickCalc.enabled = isLocked2;
                                        SerializableZoneId zone3;
                                        if (isLocked2) {
                                            SerializableZoneId.Companion.getClass();
                                            zone3 = SerializableZoneId.UTC;
                                        } else {
                                            SerializableZoneId.Companion.getClass();
                                            zone3 = ZoneIdConverter.systemZone();
                                        }
                                        tickCalc.timeZone = zone3;
                                    }
                                }
                            }
                            axisNumber2 = nextNumber2;
                        }
                        value.axis.chartOptions.categories.size();
                        // Axis data is loaded only after units, granularity and zones are set, so
                        // that loading sees them.
                        value.loadAxisData(true, true);
                        DataSet2 dataSet13 = value.config.dataSet;
                        if (dataSet13 != null) {
                            // Series are built a second time, now against the loaded axis data.
                            seriesBuilder.buildSeries((ArrayList) dataSet13.groups);
                        }
                        value.config.options.getClass();
                        value.updateLayout();
                        // layoutSeries receives true whenever a BAR, WATERFALL, BOXPLOT or
                        // HEAT_MAP series exists.
                        value.layoutSeries(seriesMap.containsKey(ChartType.BAR) || seriesMap.containsKey(ChartType.WATERFALL) || seriesMap.containsKey(ChartType.BOXPLOT)
                                || seriesMap.containsKey(ChartType.HEAT_MAP));
                        value.config.options.getClass();
                        if (value.config.scrollMode != ScrollMode.SHOW_ALL) {
                            if (!labelPlacer.active) {
                                labelPlacer.configure(value, (int) value.lastWidth, (int) value.lastHeight);
                                labelPlacer.active = true;
                            }
                            boolean transposed = value.config.options.transposed;
                            float clampedX = zoomPan.clampedX;
                            float clampedY = zoomPan.clampedY;
                            labelPlacer.transposed = transposed;
                            // Padding and scale are copied from zoomPan as absolute values, with x
                            // and y swapped when the chart is transposed. For example, when
                            // transposed with clampedX -3 and clampedY 5, paddingX becomes 5 and
                            // paddingY becomes 3.
                            labelPlacer.paddingX = transposed ? Math.abs(clampedY) : Math.abs(clampedX);
                            labelPlacer.paddingY = transposed ? Math.abs(clampedX) : Math.abs(clampedY);
                            boolean transposed2 = value.config.options.transposed;
                            float scaleX = zoomPan.scaleX;
                            float scaleY = zoomPan.scaleY;
                            labelPlacer.transposed = transposed2;
                            labelPlacer.scaleX = transposed2 ? Math.abs(scaleY) : Math.abs(scaleX);
                            float abs;
                            if (transposed2) {
                                abs = Math.abs(scaleX);
                            } else {
                                abs = Math.abs(scaleY);
                            }
                            labelPlacer.scaleY = abs;
                            // The ranges run from 0 to the last index times the scale. For
                            // example, lastColumn 10 and scaleX 2 give a column range of 0 to 20.
                            double columnExtent = labelPlacer.lastColumn * labelPlacer.scaleX;
                            labelPlacer.columnScale = new DoubleRange(0.0, columnExtent);
                            double rowExtent = labelPlacer.lastRow * abs;
                            labelPlacer.rowScale = new DoubleRange(0.0, rowExtent);
                            // The offset, occupied-cell and placed-rect caches are cleared so the
                            // next placement starts fresh at the new scale.
                            labelPlacer.cachedOffsets.clear();
                            labelPlacer.occupiedCells.clear();
                            labelPlacer.placedRects.clear();
                        }
                        // Series generation runs last, after layout and label placement are set.
                        value.generateSeries(true);
                        return unit;
                    }
                    // With no data set, the chart is reset and nothing is built.
                    value.resetChart();
                    return unit;
                }
            case 8:
                return handleDownloadPermission(input);
            case 9:
                // The trash view helper receives the layout coordinates along with the state.
                return ComposableSingletons$ZDTrashViewItemKt.onSizeChanged(captured, (LayoutCoordinates) input);
            case 10:
                return notifyFloatChanged(input);
            case 11:
                return handlePickerIndex(input);
            case 12:
                return handlePickerValue(input);
            case 13:
                return handlePickerItem(input);
            case 14:
                return updateStateValue(input);
            case 15:
                return handleFeedbackText(input);
            case 16:
                return invokeFloatCallbackForResult(input);
            case 17:
                return handleSetStateValue(input);
            case 18:
                return handleSizeChange(input);
            case 19:
                return handleSelectItem(input);
            case 20:
                return invokeActionResult(input);
            case 21:
                return updateStateValueLayout(input);
            case 22:
                return handleFocusToggle(input);
            case 23:
                return handleChartInfoLabel(input);
            case 24:
                return handleDpSize(input);
            case 25:
                return handleDashboardPickerToggle(input);
            case 26:
                return handleFullScreenReport(input);
            case 27:
                return handleScreenList(input);
            case 28:
                return handleOverlayClose(input);
            default:
                // Any index not listed above, including a negative one, ends here and needs a
                // ZDAskZiaActiveVisualOverlay input.
                return ZDAskZiaScreenKt.screenOverlayAction(captured, (ZDAskZiaActiveVisualOverlay) input);
        }
    }
}
