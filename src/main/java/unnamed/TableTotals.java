/*
 * Builds an editable list of pivot subtotal and grand total settings, reads such a list back into
 * a SubTotalConfig, and rewrites single entries in it. buildRows emits section headers followed by
 * Row and Column entries, each passed through a SubtotalVisibilityMapper, plus one entry per text
 * axis when there are several. buildSummary walks a list of that shape and collects the selected
 * positions. replaceCellAt produces the updated list that buildSummary would then read back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import com.zoho.zdcore.zdtable.modal.ZDPivotModal;

public final class TableTotals {
    public static ArrayList buildRows(PivotStructDetail detail, SubTotalConfig2 subTotalConfig, PropSet props) {
        boolean isHorizontal = detail.getDataAsRow();
        String sparkLineConfig = detail.getSparkLineConfig();
        List textAxisConfigs = detail.getTextAxisConfig();
        Integer cg = subTotalConfig.getCg();
        Integer rg = subTotalConfig.getRg();
        ArrayList tableRows = new ArrayList<>();
        List yAxisConfig = detail.getYAxisConfig();
        boolean showYGrandTotal = yAxisConfig.isEmpty();
        List xAxisConfig = detail.getXAxisConfig();
        boolean showXGrandTotal = xAxisConfig.isEmpty();
        boolean yStaticField = yAxisConfig.size() == 1;
        boolean xStaticField = xAxisConfig.size() == 1;
        boolean multipleText = textAxisConfigs.size() > 1;
        // When both the x and y axis lists are empty, nothing is built and an empty list is
        // returned.
        if (!showXGrandTotal || !showYGrandTotal) {
            // Every Row and Column below passes through this one mapper, which is built from the
            // four axis flags. Section headers are added directly.
            SubtotalVisibilityMapper dataSubTotal = new SubtotalVisibilityMapper(showXGrandTotal, xStaticField, showYGrandTotal, yStaticField);
            // The subtotal section appears only when some axis has more than one field. For
            // example, y with 2 fields and x with 1 yields a header, a row subtotal and a column
            // subtotal.
            if (yAxisConfig.size() > 1 || xAxisConfig.size() > 1) {
                TotalType subTotal = TotalType.SubTotal;
                tableRows.add(new SectionHeader(subTotal));
                Row subTotalRow = new Row(LegendPositionMapper.fromIndex(subTotalConfig.getRs()), subTotal);
                // valueOf throws if sparkLineConfig is not a VisualizationType constant name. For
                // the two sparkline types, the row's disabled options are replaced: HIDE is
                // disabled when y has more than one field, and otherwise the list is empty.
                switch (VisualizationType.valueOf(sparkLineConfig)) {
                    case sparklineAlone:
                    case dataWithSparkline:
                        {
                            ArrayList hiddenOptions = new ArrayList<>();
                            if (yAxisConfig.size() > 1) {
                                hiddenOptions.add(ZDPivotModal.SubTotalConfig.Position.HIDE);
                            }
                            subTotalRow = subTotalRow.copy(subTotalRow.getSelectedOption(), hiddenOptions, subTotalRow.getType(), subTotalRow.getInstanceBased(), subTotalRow.getShouldDrawSeparator());
                            break;
                        }
                    default:
                        break;
                }
                tableRows.add(dataSubTotal.invoke(subTotalRow));
                ZDPivotModal.SubTotalConfig.Position columnSubTotalPosition = LegendPositionMapper.fromIndex(subTotalConfig.getCs());
                tableRows.add(dataSubTotal.invoke(new Column(columnSubTotalPosition, subTotal)));
            }
            TotalType grandTotal = TotalType.GrandTotal;
            tableRows.add(new SectionHeader(grandTotal));
            Row grandTotalRow = new Row(LegendPositionMapper.fromIndex(rg), grandTotal);
            // The rule is the reverse of the subtotal one: HIDE is disabled here only when y has
            // exactly one field.
            switch (VisualizationType.valueOf(sparkLineConfig)) {
                case sparklineAlone:
                case dataWithSparkline:
                    {
                        ArrayList hiddenOptions = new ArrayList<>();
                        if (yAxisConfig.size() == 1) {
                            hiddenOptions.add(ZDPivotModal.SubTotalConfig.Position.HIDE);
                        }
                        grandTotalRow = grandTotalRow.copy(grandTotalRow.getSelectedOption(), hiddenOptions, grandTotalRow.getType(), grandTotalRow.getInstanceBased(), grandTotalRow.getShouldDrawSeparator());
                        break;
                    }
                default:
                    break;
            }
            tableRows.add(dataSubTotal.invoke(grandTotalRow));
            EmptyList emptyList = EmptyList.INSTANCE;
            // Per-axis row entries are emitted only when data is not laid out as rows and there is
            // more than one text axis. The column loop below needs the opposite layout, so at most
            // one of the two loops runs. In this case, the per-axis rows sit between the row grand
            // total and the column grand total.
            if (!isHorizontal && multipleText) {
                int index = 0;
                for (Object item : textAxisConfigs) {
                    int nextIndex = index + 1;
                    // This guards the index counter against int overflow. throwIndexOverflow
                    // throws, so the throw that follows is never reached.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TextAxisConfig textAxisConfig = (TextAxisConfig) item;
                    // A position stored under "zdbs" for this axis overrides the default grand total position.
                    ZDPivotModal.SubTotalConfig.Position position = null;
                    if (props != null) {
                        Map rowProps = props.rowProps;
                        if (rowProps != null) {
                            Map map = (Map) rowProps.get(textAxisConfig.getId());
                            if (map != null) {
                                String name = (String) map.get("zdbs");
                                if (name != null) {
                                    position = LegendPositionMapper.fromName(name);
                                }
                            }
                        }
                    }
                    if (position == null) {
                        position = LegendPositionMapper.fromIndex(rg);
                    }
                    // Only the final text axis gets true here. With three axes, indices 0, 1 and 2
                    // yield false, false and true.
                    boolean isLast = index == textAxisConfigs.size() - 1;
                    // The text axis config fills the fourth constructor slot, which buildSummary
                    // and replaceCellAt later read back through getAxis.
                    Row row = new Row(position, emptyList, TotalType.GrandTotal, textAxisConfig, isLast);
                    switch (VisualizationType.valueOf(sparkLineConfig)) {
                        case sparklineAlone:
                        case dataWithSparkline:
                            {
                                ArrayList hiddenOptions = new ArrayList<>();
                                // Per-axis rows follow the grand total rule: HIDE is disabled only
                                // when y has exactly one field.
                                if (yAxisConfig.size() == 1) {
                                    hiddenOptions.add(ZDPivotModal.SubTotalConfig.Position.HIDE);
                                }
                                row = row.copy(row.getSelectedOption(), hiddenOptions, row.getType(), row.getInstanceBased(), row.getShouldDrawSeparator());
                                break;
                            }
                        default:
                            break;
                    }
                    tableRows.add(dataSubTotal.invoke(row));
                    index = nextIndex;
                }
            }
            ZDPivotModal.SubTotalConfig.Position columnGrandTotalPosition = LegendPositionMapper.fromIndex(cg);
            tableRows.add(dataSubTotal.invoke(new Column(columnGrandTotalPosition, TotalType.GrandTotal)));
            // Per-axis columns come after the column grand total and use no sparkline handling.
            // Their override is read from columnProps, and their fallback position comes from cg
            // rather than rg.
            if (isHorizontal && multipleText) {
                int index = 0;
                for (Object item : textAxisConfigs) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TextAxisConfig textAxisConfig = (TextAxisConfig) item;
                    ZDPivotModal.SubTotalConfig.Position position = null;
                    if (props != null) {
                        Map columnProps = props.columnProps;
                        if (columnProps != null) {
                            Map map = (Map) columnProps.get(textAxisConfig.getId());
                            if (map != null) {
                                String name = (String) map.get("zdbs");
                                if (name != null) {
                                    position = LegendPositionMapper.fromName(name);
                                }
                            }
                        }
                    }
                    if (position == null) {
                        position = LegendPositionMapper.fromIndex(cg);
                    }
                    boolean isLast = index == textAxisConfigs.size() - 1;
                    tableRows.add(dataSubTotal.invoke(new Column(position, emptyList, TotalType.GrandTotal, textAxisConfig, isLast)));
                    index = nextIndex;
                }
            }
        }
        return tableRows;
    }

    /**
     * Reads positions from a list shaped like buildRows' output. Axis entries become SubTotalEntry
     * pairs and skip the Row and Column handling. Row and Column entries without an axis overwrite
     * the counter for their type, so the last entry of each kind wins. Anything else, such as a
     * section header, is ignored.
     */
    public static SubTotalConfig buildSummary(List tableRows) {
        ArrayList subtotalPairs = new ArrayList<>();
        int rowSubTotal = 0;
        int rowGrandTotal = 0;
        int columnSubTotal = 0;
        int columnGrandTotal = 0;
        for (PlatformStatus item : (List<PlatformStatus>) tableRows) {
            if (item instanceof SwipeDirection) {
                SwipeDirection entry = (SwipeDirection) item;
                if (entry.getAxis() != null) {
                    TextAxisConfig axis = entry.getAxis();
                    if (axis != null) {
                        // Axis entries record getDefaultPosition() as a lowercase name, while the
                        // entries without an axis below record getSelectedOption() as a number.
                        subtotalPairs.add(new SubTotalEntry(axis.getId(), Objects.requireNonNull(entry.getDefaultPosition().name().toLowerCase(Locale.ROOT))));
                    }
                    continue;
                }
            }
            if (item instanceof Row) {
                Row row = (Row) item;
                ZDPivotModal.SubTotalConfig.Position position = row.getSelectedOption();
                TotalType type = row.getType();
                switch (type) {
                    case SubTotal:
                        rowSubTotal = position.getValue();
                        continue;
                    case GrandTotal:
                        rowGrandTotal = position.getValue();
                        continue;
                    default:
                        // Any total type other than SubTotal and GrandTotal goes to
                        // Preconditions.fail. The return null after it runs only if that call
                        // returns.
                        Preconditions.fail();
                        return null;
                }
            }
            if (item instanceof Column) {
                Column column = (Column) item;
                ZDPivotModal.SubTotalConfig.Position position = column.getSelectedOption();
                TotalType type = column.getType();
                switch (type) {
                    case SubTotal:
                        columnSubTotal = position.getValue();
                        continue;
                    case GrandTotal:
                        columnGrandTotal = position.getValue();
                        continue;
                    default:
                        Preconditions.fail();
                        return null;
                }
            }
        }
        // A counter that no entry set stays 0, so it is emitted as "0".
        String rSub = String.valueOf(rowSubTotal);
        String rGrand = String.valueOf(rowGrandTotal);
        String cSub = String.valueOf(columnSubTotal);
        String cGrand = String.valueOf(columnGrandTotal);
        // The arguments are passed in the order column subtotal, row subtotal, column grand total,
        // row grand total, then the axis pairs.
        return new SubTotalConfig(cSub, rSub, cGrand, rGrand, subtotalPairs);
    }

    /**
     * Returns a new list in which the entry at index takes totalOption as its selected position
     * and keeps its disabled options, type, axis slot and separator flag. If nothing is found at
     * index, or the entry there is neither a Row nor a Column, the input list itself is returned.
     */
    public static List replaceCellAt(List itemList, int index, ZDPivotModal.SubTotalConfig.Position totalOption) {
        PlatformStatus oldRow = (PlatformStatus) ListUtils.getOrNull(index, itemList);
        if (oldRow != null) {
            SwipeDirection newRow;
            if (oldRow instanceof Row) {
                newRow = ((Row) oldRow).copy(totalOption, ((Row) oldRow).getDisabledOptions(), ((Row) oldRow).getType(), ((Row) oldRow).getInstanceBased(), ((Row) oldRow).getShouldDrawSeparator());
            } else if (oldRow instanceof Column) {
                newRow = ((Column) oldRow).copy(totalOption, ((Column) oldRow).getDisabledOptions(), ((Column) oldRow).getType(), ((Column) oldRow).getInstanceBased(), ((Column) oldRow).getShouldDrawSeparator());
            } else {
                newRow = null;
            }
            if (newRow != null) {
                Iterable items = (Iterable) itemList;
                // The new list is pre-sized to the input's size when the input is a collection,
                // and to 10 otherwise.
                ArrayList destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                int itemIndex = 0;
                for (Object item : items) {
                    int nextIndex = itemIndex + 1;
                    if (itemIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PlatformStatus it = (PlatformStatus) item;
                    if (itemIndex == index) {
                        it = newRow;
                    } else if (newRow.getAxis() == null) {
                        // A changed grand total without an axis applies to every other grand total of the same kind.
                        TotalType newType = newRow.createState();
                        TotalType grandTotal = TotalType.GrandTotal;
                        // createState() is compared here as the total type. For example, with an
                        // axis-free Row grand total and two per-axis Row grand totals, changing
                        // the axis-free one also copies its new option into both per-axis rows but
                        // into no Column. Changing a per-axis row changes only that row.
                        if (newType == grandTotal && it.createState() == grandTotal) {
                            if (newRow instanceof Row && it instanceof Row) {
                                it = ((Row) it).copy(((Row) newRow).getSelectedOption(), ((Row) it).getDisabledOptions(), ((Row) it).getType(), ((Row) it).getInstanceBased(), ((Row) it).getShouldDrawSeparator());
                            } else if (newRow instanceof Column && it instanceof Column) {
                                it = ((Column) it).copy(((Column) newRow).getSelectedOption(), ((Column) it).getDisabledOptions(), ((Column) it).getType(), ((Column) it).getInstanceBased(), ((Column) it).getShouldDrawSeparator());
                            }
                        }
                    }
                    destination.add(it);
                    itemIndex = nextIndex;
                }
                return destination;
            }
        }
        return itemList;
    }

    /**
     * Returns the serializer held by PlatformStatus.lazyInstance, which is created on first access
     * and shared after that.
     */
    public final KSerializer serializer() {
        return (KSerializer) PlatformStatus.lazyInstance.getValue();
    }
}
