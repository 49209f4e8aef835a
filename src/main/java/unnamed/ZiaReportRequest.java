/*
 * Serializable request model with title, description, query, items and metadata fields, plus a
 * table of serializers with one entry per field.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializableModel
public final class ZiaReportRequest {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    /**
     * Five slots, one per field; only the fourth, matching items, has a lazily built serializer.
     * PUBLICATION mode lets concurrent first uses each build it, but only one value is published.
     */
    public static final Lazy[] lazySerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AlertActionFactory(22)), null};

    public String title;
    public String description;
    public String query;
    public ArrayList items;
    public ZiaMetadata metadata;
}
