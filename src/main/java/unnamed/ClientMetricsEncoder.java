/*
 * Writes a SectionSpec into an EncoderContext as four named fields, tagged 1 to 4: window,
 * logSourceMetrics, globalMetrics and appNamespace. The static initialiser builds each FieldSpec
 * once. Each holds an unmodifiable map from ProtoField.class to a ProtoFieldValue carrying the
 * field's tag. encode only reads these shared descriptors, so the single INSTANCE holds no
 * per-call state.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import kotlinx.serialization.encoding.Encoder;

public final class ClientMetricsEncoder implements Encoder {
        public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

        public static final FieldSpec windowDescriptor;

        public static final FieldSpec logSourceMetricsDescriptor;

        public static final FieldSpec globalMetricsDescriptor;

        public static final FieldSpec appNamespaceDescriptor;

        static {
            // Each block sets the tag on a fresh builder before build(), so the tag is fixed
            // inside the built value. The tags run 1 to 4 in the same order that encode writes the
            // fields.
            AlertDialogBuilder builder1 = AlertDialogBuilder.newBuilder();
            builder1.tag = 1;
            ProtoFieldValue field1 = builder1.build();
            HashMap map = new HashMap();
            map.put(ProtoField.class, field1);
            // The map is copied and then wrapped, so later changes to the local map cannot reach
            // the descriptor.
            windowDescriptor = new FieldSpec("window", Collections.unmodifiableMap(new HashMap(map)));
            AlertDialogBuilder builder2 = AlertDialogBuilder.newBuilder();
            builder2.tag = 2;
            ProtoFieldValue field2 = builder2.build();
            HashMap map2 = new HashMap();
            map2.put(ProtoField.class, field2);
            logSourceMetricsDescriptor = new FieldSpec("logSourceMetrics", Collections.unmodifiableMap(new HashMap(map2)));
            AlertDialogBuilder builder3 = AlertDialogBuilder.newBuilder();
            builder3.tag = 3;
            ProtoFieldValue field3 = builder3.build();
            HashMap map3 = new HashMap();
            map3.put(ProtoField.class, field3);
            globalMetricsDescriptor = new FieldSpec("globalMetrics", Collections.unmodifiableMap(new HashMap(map3)));
            AlertDialogBuilder builder4 = AlertDialogBuilder.newBuilder();
            builder4.tag = 4;
            ProtoFieldValue field4 = builder4.build();
            HashMap map4 = new HashMap();
            map4.put(ProtoField.class, field4);
            appNamespaceDescriptor = new FieldSpec("appNamespace", Collections.unmodifiableMap(new HashMap(map4)));
        }

        @Override
        public final void encode(Object obj, Object obj2) throws IOException {
            // Both arguments are cast without checks. Passing any other types throws
            // ClassCastException before any field is added.
            SectionSpec sectionSpec = (SectionSpec) obj;
            EncoderContext context = (EncoderContext) obj2;
            // The mapping is header to window, items to logSourceMetrics, footer to globalMetrics
            // and title to appNamespace.
            context.add(windowDescriptor, sectionSpec.header);
            context.add(logSourceMetricsDescriptor, sectionSpec.items);
            context.add(globalMetricsDescriptor, sectionSpec.footer);
            context.add(appNamespaceDescriptor, sectionSpec.title);
        }
}
