/*
 * Passes the chart data through unchanged, as transformed text with empty annotations.
 */
package unnamed;

public final class PlaceholderSignal implements TextMasker {
	@Override
	public final TransformedText convert(ChartData3 chartData) {
		return new TransformedText(chartData, EmptyAnnotations.INSTANCE);
	}
}
