/*
 * Abstract serializable base whose subclasses report enablement and create a TotalType. The shared
 * lazy value builds a drill-breadcrumb list serializer on first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public abstract class PlatformStatus {
    public static final TableTotals Companion = new TableTotals();

    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(DrillBreadcrumbSerializer.INSTANCE));

    public abstract TotalType createState();

    public abstract boolean isEnabled();
}
