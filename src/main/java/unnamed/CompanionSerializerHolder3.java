/*
 * Returns the single shared ChartHighlightersSerializer2 instance from every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerHolder3 {
    public final KSerializer serializer() {
        return ChartHighlightersSerializer2.INSTANCE;
    }
}
