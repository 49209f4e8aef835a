/*
 * Returns the serializer held by BaseCell's lazy holder, which creates it on first access and
 * caches it afterwards.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class InsightsSerializerHolder {

    public final KSerializer serializer() {
        return (KSerializer) BaseCell.serializerLazy.getValue();
    }
}
