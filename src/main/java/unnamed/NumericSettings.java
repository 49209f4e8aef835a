/*
 * Contract for numeric settings held as boxed values, so each may be null. It has getters for
 * sign, precision, minimum and step, and setters for limits, overrides and the enabled flag.
 */
package unnamed;

public interface NumericSettings {
    Boolean isNegative();

    void setMaxValue(Integer maxValue);

    void setMinValueOverride(Integer minValueOverride);

    void setPrecisionOverride(Integer precisionOverride);

    Integer getPrecision();

    Integer getMinValue();

    Integer getStep();

    void setEnabled(Boolean enabled);
}
