package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class ReportSerializer {
    public static final ReportSerializerCompanion Companion = new ReportSerializerCompanion();
    public static final Lazy serializerLazy;

    static {
        // The serializer is created on first access and cached. PUBLICATION mode tolerates
        // concurrent first access.
        // An abstract serializable class is serialized polymorphically.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.PolymorphicSerializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReportSerializer.class)));
    }

    public abstract long getOrgId();
    public abstract long getReportId();
}
