/*
 * Base type of a sealed family of report states, whose polymorphic serializer is built lazily once
 * and then shared.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public abstract class SerializerHolder15 {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode may build the serializer more than once under races, but every caller ends
     * up with the one published instance.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> reportStateSerializer());

    /**
     * SerializerSupplier's kind 15 (its case calls this): the sealed serializer of the tree's report states, Error, Idle,
     * Loading, Success (sorted as R8 lists them).
     */
    static kotlinx.serialization.KSerializer reportStateSerializer() {
        // The subclass array and the serializer array pair up by index, so reordering or adding to
        // one without the other mismatches them. The two object states use SingletonSerializer
        // with the serial names idle and loading; the other two use their companions' serializers.
        return new kotlinx.serialization.SealedClassSerializer<SerializerHolder15>(
            "com.zoho.zdcore.zdservice.report.modals.ZDReportState",
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SerializerHolder15.class),
            new kotlin.reflect.KClass[]{
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ZDReportError.class),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReportIdle.class),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReportLoading.class),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReportPrepared.class),
            },
            new kotlinx.serialization.KSerializer[]{
                ZDReportError.Companion.serializer(),
                new SingletonSerializer<>("idle", ReportIdle.INSTANCE, new java.lang.annotation.Annotation[0]),
                new SingletonSerializer<>("loading", ReportLoading.INSTANCE, new java.lang.annotation.Annotation[0]),
                ReportPrepared.Companion.serializer(),
            });
    }
}
