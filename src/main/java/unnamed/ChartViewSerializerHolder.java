/*
 * Serializer accessor whose serializer() returns the shared ZDDriverTitleSerializer.instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ChartViewSerializerHolder {
    public final KSerializer serializer() {
        return ZDDriverTitleSerializer.instance;
    }
}
