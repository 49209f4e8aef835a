/*
 * An abstract base for report payloads that are serialized polymorphically, with the JSON field
 * preparedReportType naming the concrete subtype. Its serializer is built lazily in PUBLICATION
 * mode, so concurrent first calls may each build one, but all of them see the same published
 * value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "preparedReportType")
@Serializable2
public abstract class ReportPayload {

    public static final ReportPayloadSerializers Companion = new ReportPayloadSerializers();
    public static final Lazy serializer =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.PolymorphicSerializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReportPayload.class)));
}
