/*
 * Result of linking forecasts and trend lines to chart series: the series list, plus whether a
 * forecast and whether a trend line are present. equals, hashCode and toString use all three
 * fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ForecastTrendLinkageResult {
    public final boolean hasForecast;
    public final boolean hasTrendLine;
    public final ArrayList series;

    public ForecastTrendLinkageResult(ArrayList series, boolean hasForecast, boolean trendLine) {
        this.series = series;
        this.hasForecast = hasForecast;
        this.hasTrendLine = trendLine;
    }

    public final boolean getHasTrendLine() {
        return this.hasTrendLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForecastTrendLinkageResult)) {
            return false;
        }
        ForecastTrendLinkageResult that = (ForecastTrendLinkageResult) other;
        // ArrayList equality compares elements in order, so the same series in a different order
        // makes two results unequal.
        return this.series.equals(that.series) && this.hasForecast == that.hasForecast && this.hasTrendLine == that.hasTrendLine;
    }

    @Override
    public final int hashCode() {
        int result = HashUtil.combineBoolean(this.series.hashCode() * 31, 31, this.hasForecast);
        // The list hash is scaled by 31, the forecast flag is folded in by
        // HashUtil.combineBoolean, and the trend flag's Boolean hash is added last.
        return Boolean.hashCode(this.hasTrendLine) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ForecastTrendLinkageResult(series=").append(this.series).append(", hasForecast=").append(this.hasForecast).append(", hasTrendLine=");
        return ReportUtils.appendBoolean(builder, ")", this.hasTrendLine);
    }
}
