package unnamed;

public final class ChartDataCompanion {
    /**
     * Returns the shared serializer singleton rather than building a new one.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        // The day-based date-time unit's serializer (kotlinx-datetime's DayBasedDateTimeUnitSerializer).
        return kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer.INSTANCE;
    }
}
