/*
 * Serializable singleton chart type with serial name "stacked". It is equal to any StackedBarType
 * instance, returns a fixed hash, and prints as StackedBar.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class StackedBarType extends ChartTypeClass {
    public static final StackedBarType INSTANCE = new StackedBarType();
    /**
     * The object serializer is built on first use with the class discriminator
     * dashboardReportType. PUBLICATION mode may run the initializer more than once under
     * concurrent first calls, but every caller sees the single published value.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer("stacked", StackedBarType.INSTANCE, new java.lang.annotation.Annotation[]{new ClassDiscriminator("dashboardReportType")}));

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any StackedBarType counts as equal, which agrees with the constant hashCode.
            return (obj instanceof StackedBarType) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1124913281;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "StackedBar";
    }
}
