/*
 * Geo is a singleton chart type that serializes as the object named "geo", with a class
 * discriminator naming the "dashboardReportType" key. Its serializer is built lazily in
 * PUBLICATION mode, so racing first calls may each build one, but all of them see one stored
 * value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializableType
public final class Geo extends ChartTypeClass {

    public static final Geo INSTANCE = new Geo();

    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> geoSerializer());

    /** SerializerSupplier case 23's body (R8's Function0 built here as ProviderLambda 23), standing once beside its site. */
    static kotlinx.serialization.KSerializer<Object> geoSerializer() {
        return new kotlinx.serialization.internal.ObjectSerializer("geo", Geo.INSTANCE, new java.lang.annotation.Annotation[]{new ClassDiscriminator("dashboardReportType")});
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) lazySerializer.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Geo)) return false;
        // Every Geo equals every other Geo, which agrees with the constant hash code.
        return true;
    }

    @Override
    public int hashCode() {
        return -2077643300;
    }

    @Override
    public String toString() {
        return "Geo";
    }
}
