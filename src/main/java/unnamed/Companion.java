/*
 * Supplies the kotlinx.datetime ISO 8601 serializer for date-time periods.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer;

public final class Companion {
    public final KSerializer serializer() {
        return DateTimePeriodIso8601Serializer.INSTANCE;
    }
}
