/*
 * Turns a filter's definition and its current state into the payload sent with a report request.
 * toFilterRequest picks a branch by the spec's type, and a branch builds JSON only when the state
 * has the matching type and holds a selection; otherwise the payload is empty. Range ends go
 * through formatNumberRange or formatBoundsRange, and from there formatNumber. Ids are encoded
 * with toJsonArray and turned into display names with buildValueList. Date range, slider and list
 * results go through ReportFilterHelper.buildVmfInfo, while pair-list and timeline results are
 * built here as objects keyed by column id.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.datetime.format.MonthNames;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextStyle;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterContext;

import static unnamed.ReportFilterHelper.*;

/**
 * ReportFilterHelper.toFilterRequest and the helpers only it calls (buildValueList, formatNumberRange, formatBoundsRange,
 * toJsonArray, formatNumber): what a filter's value sends with a report request (FilterDefinition.criteriaOf).
 */
final class ToFilterRequest {
    /**
     * The result is an empty FilterPayload when nothing was built: the state has the wrong type,
     * nothing is selected, or the timeline is empty. A null spec, or a spec outside the five
     * branches, throws instead.
     */
    public static FilterPayload toFilterRequest(FilterSpec spec, FilterState2 state, FilterContext ctx) {
        NamedJson result = null;

        if (spec instanceof DateRangeSpec) {
            DateRangeSpec drs = (DateRangeSpec) spec;
            RangeState st = (state instanceof RangeState) ? (RangeState) state : null;
            // Nothing is sent unless at least one end of the range is set.
            if (st != null && (st.min != null || st.max != null)) {
                String minStr = formatNumberRange(st);
                String maxStr = formatNumberRange(st);
                LinkedHashMap ex = new LinkedHashMap<>();
                // putBoolean gets the value, the map and the key, in that order; the map then
                // becomes the extras object, the last argument of buildVmfInfo.
                StringFormatter.putBoolean(drs.includeTime, ex, "includeTime");
                result = buildVmfInfo(drs.columnId, drs.label, drs.tableId, drs.operator, "date_range", minStr, maxStr,
                        new JsonObject(ex));
            }
        } else if (spec instanceof SliderSpec) {
            SliderSpec ss = (SliderSpec) spec;
            Slider st = (state instanceof Slider) ? (Slider) state : null;
            // Only a slider with a selected lower or upper end is sent. Each bound of the spec
            // goes into the extras as a double, and only when the spec defines it.
            if (st != null && (st.getSelectedMin() != null || st.getSelectedMax() != null)) {
                String minStr = formatBoundsRange(st);
                String maxStr = formatBoundsRange(st);
                Map ft = new LinkedHashMap<>();
                Number minBound = ss.getMin();
                if (minBound != null) {
                    ft.put("minBound", JsonElementUtils.numberPrimitive(minBound.doubleValue()));
                }
                Number maxBound = ss.getMax();
                if (maxBound != null) {
                    ft.put("maxBound", JsonElementUtils.numberPrimitive(maxBound.doubleValue()));
                }
                result = buildVmfInfo(ss.columnId, ss.label, ss.tableId, ss.operator, "slider", minStr, maxStr,
                        new JsonObject(ft));
            }
        } else if (spec instanceof ListSpec) {
            ListSpec ls = (ListSpec) spec;
            ListState st = (state instanceof ListState) ? (ListState) state : null;
            if (st != null) {
                boolean othersSel = st.othersSelected;
                boolean allSel = st.allSelected;
                List sel = st.selected;
                List exc = st.excluded;
                // The list is sent when all or others is selected, even with both lists empty; an
                // all-selected list then goes out with the value array "[]".
                if (allSel || othersSel || !sel.isEmpty() || !exc.isEmpty()) {
                    boolean exclude = st.exclusionMode;
                    // In exclusion mode the excluded ids replace the selected ones and the
                    // operator is "not_in". For example, excluded ["a","b"] sends "not_in" with
                    // the value ["a","b"].
                    if (exclude) {
                        sel = exc;
                    }
                    String op = exclude ? "not_in" : "in";
                    String ft = ls.isMultiSelect() ? "multi_select" : "single_select";
                    String cvi = toJsonArray((Iterable) sel);
                    String cv = buildValueList(ctx, sel);
                    LinkedHashMap ex = new LinkedHashMap<>();
                    StringFormatter.putBoolean(allSel, ex, "isAllSelected");
                    StringFormatter.putBoolean(othersSel, ex, "isOthersSelected");
                    StringFormatter.putBoolean(ls.getShowOthers(), ex, "supportsOthers");
                    result = buildVmfInfo(ls.getColumnid(), ls.getColumnName(), ls.getSchemaId(), op, ft, cvi, cv, new JsonObject(ex));
                }
            }
        } else if (spec instanceof PairListSpec) {
            PairListSpec ps = (PairListSpec) spec;
            VariableSelection st = (state instanceof VariableSelection) ? (VariableSelection) state : null;
            if (st != null) {
                List values = st.selectedOptionIds;
                // An empty selection sends nothing. Otherwise "value" holds the id array as JSON
                // text inside a JSON string, next to the display names and the label.
                if (!values.isEmpty()) {
                    Map varInfo = new LinkedHashMap<>();
                    String columnId = ps.columnId;
                    LinkedHashMap ci = new LinkedHashMap<>();
                    ci.put("value", JsonElementUtils.stringPrimitive(toJsonArray((Iterable) values)));
                    ci.put("displayvalue", JsonElementUtils.stringPrimitive(buildValueList(ctx, values)));
                    ci.put("lbl", JsonElementUtils.stringPrimitive(ps.label));
                    varInfo.put(columnId, new JsonObject(ci));
                    JsonObject varInfoObj = new JsonObject(varInfo);
                    result = new NamedJson(varInfoObj, "var_info");
                }
            }
        } else {
            // Any spec not matched above must be a timeline; a null spec or any other type throws
            // here.
            if (!(spec instanceof TimelineSpec)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            TimelineSpec ts = (TimelineSpec) spec;
            TimelineState st = (state instanceof TimelineState) ? (TimelineState) state : null;
            timeline:
            if (st != null) {
                List sel = st.getPeriodIds();
                RangeState range = st.getCustomRange();
                TimelineSlicer ds = st.getSelectedSlicer();
                String cviDs;
                // The raw value takes, in order: the selected slicer's id, then the custom range
                // as "min,max", then the period ids as a JSON array. With none of the three,
                // control leaves the labeled block and result stays null.
                if (ds != null) {
                    cviDs = ds.getId();
                } else if (range != null) {
                    cviDs = formatNumberRange(range);
                } else {
                    if (((Collection) sel).isEmpty()) {
                        // nothing selected
                        break timeline;
                    }
                    cviDs = toJsonArray((Iterable) sel);
                }
                // The display value follows the same order, but period ids are joined with commas
                // and not quoted: periods ["q1","q2"] give cr ["q1","q2"] and dcr q1,q2.
                String cvDs = ds != null ? ds.getId()
                        : range != null ? formatNumberRange(range)
                        : ListUtils.joinToString((Iterable) sel, ",", null, null, null, 62);
                Map ma = new LinkedHashMap<>();
                String columnId = ts.columnId;
                JsonMapBuilder ci = new JsonMapBuilder();
                ci.put("lbl", JsonElementUtils.stringPrimitive(ts.label));
                // "st" is "timeslicer" only for the TimeSlicer UI format, and "aot" is always sent
                // as false.
                ci.put("st", JsonElementUtils.stringPrimitive(ts.getUiFormat() == TimelineType.TimeSlicer ? "timeslicer" : "timeline"));
                ci.put("op", JsonElementUtils.stringPrimitive(range != null ? "between" : "in"));
                ci.put("cr", JsonElementUtils.stringPrimitive(cviDs));
                ci.put("dcr", JsonElementUtils.stringPrimitive(cvDs));
                ci.put("aot", JsonElementUtils.booleanPrimitive(Boolean.FALSE));
                ma.put(columnId, ci.build());
                JsonObject tlInfo = new JsonObject(ma);
                result = new NamedJson(tlInfo, "tl_info");
            }
        }

        if (result == null) {
            return new FilterPayload();
        }
        return new FilterPayload(result);
    }

    /**
     * Whole numbers lose their fraction: 3.0 gives "3", -0.0 gives "0", and 2.5 stays "2.5". NaN
     * and the infinities fail the test and print as String.valueOf gives them.
     */
    public static String formatNumber(double value) {
        if (value % 1.0 == 0.0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * Each id maps to its option's display name, or to the id itself when no option has it. For
     * example, ids ["7","x"] with option 7 named North give "North,x".
     */
    public static String buildValueList(FilterContext mergedAll, List ids) {
        // The selected options come first, so when an id appears in both lists, the entry from options
        // overwrites it in the map.
        List mergedItems = ListUtils.plus((Collection) mergedAll.getOptionsState().getSelectedOptions(), (Iterable) mergedAll.getOptions());
        // The map is sized for every merged item (10 when the size is unknown) and never below 16,
        // so filling it needs no rehash.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mergedItems, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map mergedItemsById = new LinkedHashMap<>(initialCapacity);
        for (Object o : mergedItems) {
            mergedItemsById.put(((FilterOption) o).getId(), o);
        }
        return ListUtils.joinToString((Iterable) ids, ",", null, null, (Function1<Object, CharSequence>) id -> mergedItemsById.containsKey(id) ? ((FilterOption) mergedItemsById.get(id)).getDisplayName() : (String) id, 30);
    }

    /**
     * Joins the range's set ends with a comma and skips a null end. Min 1.0 and max 2.5 give
     * "1,2.5", a min of 4.0 alone gives "4", and no ends give an empty string.
     */
    public static String formatNumberRange(RangeState st) {
        Double min = st.min;
        String minV = min != null ? formatNumber(min.doubleValue()) : null;
        Double max = st.max;
        return ListUtils.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{minV,
                max != null ? formatNumber(max.doubleValue()) : null}), ",", null, null, null, 62);
    }

    /**
     * Same format as formatNumberRange, taken from the slider's selected ends.
     */
    public static String formatBoundsRange(Slider st) {
        Double min = st.getSelectedMin();
        String minV = min != null ? formatNumber(min.doubleValue()) : null;
        Double max = st.getSelectedMax();
        return ListUtils.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{minV,
                max != null ? formatNumber(max.doubleValue()) : null}), ",", null, null, null, 62);
    }

    /**
     * Every item must be a String, or the cast throws ClassCastException. The result is JSON text
     * such as ["a","b"], or "[]" for no items.
     */
    public static String toJsonArray(Iterable items) {
        ArrayList elements = new ArrayList<>();
        for (String item : (Iterable<String>) items) {
            elements.add(JsonElementUtils.stringPrimitive(item));
        }
        return new JsonArray(elements).toString();
    }
}
