/*
 * Singleton chart type whose serializer writes it as an object named "scatter".
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class ScatterType extends ChartTypeClass {
    public static final ScatterType INSTANCE = new ScatterType();
    /**
     * Built on first use, and carries a ClassDiscriminator annotation whose value is
     * dashboardReportType.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer("scatter", ScatterType.INSTANCE, new java.lang.annotation.Annotation[]{new ClassDiscriminator("dashboardReportType")}));

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ScatterType equals any other, which matches the constant hash code.
        return obj instanceof ScatterType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1350150089;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Display text only; it differs in case from the serial name.
        return "Scatter";
    }
}
