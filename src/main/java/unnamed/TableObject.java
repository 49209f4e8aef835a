/*
 * Serializable singleton tag for the table report type: every TableObject equals every other, all
 * hash to one constant, and each prints as "Table". Its serializer is an object serializer named
 * "table" with a dashboardReportType class discriminator, built lazily on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class TableObject extends ReportTypeSerializer {
    public static final TableObject INSTANCE;
    public static final Lazy serializerLazy;

    static {
        TableObject tableObject = new TableObject();
        INSTANCE = tableObject;
        // In PUBLICATION mode, concurrent first calls may each build a serializer, but only one
        // value is kept.
        serializerLazy =
                LazyKt.lazy(
                        LazyThreadSafetyMode.PUBLICATION,
                        () -> new kotlinx.serialization.internal.ObjectSerializer("table", tableObject, new java.lang.annotation.Annotation[]{new ClassDiscriminator("dashboardReportType")}));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableObject)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 413189641;
    }

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }

    public String toString() {
        return "Table";
    }
}
