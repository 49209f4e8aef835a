/*
 * Singleton chart type for line charts. Its serializer is built once, lazily, and encodes the
 * object under the name "line" with class discriminator dashboardReportType; every LineType
 * compares equal and shares one fixed hash code.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

@Serializable
public final class LineType extends ChartTypeClass {

    public static final LineType INSTANCE = new LineType();
    /**
     * PUBLICATION mode may run the builder on several threads at once but keeps only the first
     * result.
     */
    public static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer("line", LineType.INSTANCE, new java.lang.annotation.Annotation[]{new ClassDiscriminator("dashboardReportType")}));

    public final KSerializer<LineType> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 17720009;
    }

    public String toString() {
        return "Line";
    }
}
