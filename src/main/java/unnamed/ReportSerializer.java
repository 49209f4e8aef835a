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
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new WidgetSerializerFactory(0b11100));
    }

    public abstract long getOrgId();
    public abstract long getReportId();
}
