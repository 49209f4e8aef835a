/*
 * Groups a main narration text with two linked maps, one of group values and one of chart
 * settings. Equality, hashing and toString all use the three fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class InsightsData {
    public final AnnotatedTextSource mainNarrationData;
    public final LinkedHashMap groupValues;
    public final LinkedHashMap chartConfigMap;

    public InsightsData(AnnotatedTextSource mainNarrationData, LinkedHashMap groupValues, LinkedHashMap chartConfigMap) {
        this.mainNarrationData = mainNarrationData;
        this.groupValues = groupValues;
        this.chartConfigMap = chartConfigMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InsightsData) {
                InsightsData other = (InsightsData) obj;
                if (mainNarrationData.equals(other.mainNarrationData) && groupValues.equals(other.groupValues) && chartConfigMap.equals(other.chartConfigMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the narration's segments rather than the narration itself, so narrations
        // that are equal must have equal segment lists for hashCode to agree with equals.
        int h = mainNarrationData.getSegments().hashCode() * 31;
        // Folds as (segments * 31 + groups) * 31 + charts.
        int h1 = (groupValues.hashCode() + h) * 31;
        return chartConfigMap.hashCode() + h1;
    }

    @Override
    public final String toString() {
        return "InsightsData(mainNarrationData=" + mainNarrationData + ", groupValues=" + groupValues + ", chartConfigMap=" + chartConfigMap + ")";
    }
}
