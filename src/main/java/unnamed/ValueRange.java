package unnamed;

/**
 * A numeric interval from start to end, either way round: the output range of a band or point scale (RangeScaler.range,
 * ChartScale's point/band bounds), read through start and end.
 */
public final class ValueRange {
    public final Double start;
    public final Double end;

    public ValueRange(Double start, Double end) {
        this.start = start;
        this.end = end;
    }
}
