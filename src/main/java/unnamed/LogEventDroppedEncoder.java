/*
 * Encodes a LogEventDropped by adding its two fields to the encoder context, under protobuf field
 * descriptors built once in the static block.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT_DESCRIPTOR;
    public static final FieldDescriptor REASON_DESCRIPTOR;

    static {
        // Each descriptor carries a Protobuf annotation with its own tag: 1 for eventsDroppedCount
        // and 3 for reason. In protobuf the tag numbers, not the order of the add calls, identify
        // the fields.
        AtProtobuf countProtobuf = AtProtobuf.builder();
        countProtobuf.tag = 1;
        ProtobufImpl countAnnotation = countProtobuf.build();
        HashMap countProperties = new HashMap<>();
        countProperties.put(Protobuf.class, countAnnotation);
        // The property map is copied and wrapped as unmodifiable, so changes to countProperties
        // cannot reach the descriptor.
        EVENTS_DROPPED_COUNT_DESCRIPTOR = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(countProperties)));
        AtProtobuf reasonProtobuf = AtProtobuf.builder();
        reasonProtobuf.tag = 3;
        ProtobufImpl reasonAnnotation = reasonProtobuf.build();
        HashMap reasonProperties = new HashMap<>();
        reasonProperties.put(Protobuf.class, reasonAnnotation);
        REASON_DESCRIPTOR = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap<>(reasonProperties)));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Both casts throw ClassCastException for any other value or context type.
        LogEventDropped value = (LogEventDropped) o;
        ObjectEncoderContext ctx = (ObjectEncoderContext) o1;
        ctx.add(EVENTS_DROPPED_COUNT_DESCRIPTOR, value.eventsDroppedCount);
        ctx.add(REASON_DESCRIPTOR, value.reason);
    }
}
