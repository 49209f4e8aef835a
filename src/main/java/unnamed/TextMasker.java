package unnamed;

/**
 * Converts a value into masked text.
 */
public interface TextMasker {

    MaskedText convert(ChartData3 value);
}
