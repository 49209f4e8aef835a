package unnamed;

/**
 * One part of a tooltip template (ChartConfigParser.parseTooltip builds them, AxisLabelFormatter.formatPart
 * reads them): ColumnIndex (a column's name), ColumnValue (its value), PercentValue, SplitPercent and the
 * literal text between placeholders.
 */
public interface ColumnToken {
}
