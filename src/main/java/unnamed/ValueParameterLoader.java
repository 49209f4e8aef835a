/*
 * Captures one value parameter of a callable: its container, owning proto, callable kind, index
 * and parameter proto. When invoked, it passes them all to a lookup reached through the
 * deserializer and turns the returned Iterable into a List with ListUtils.toList. As a Function0
 * it can be stored and run later, so the lookup happens only when invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public final class ValueParameterLoader implements Function0 {
    public final ProtoContainer container;
    public final AnnotatedCallableKind kind;
    public final MessageLite proto;
    public final ProtoBuf.ValueParameter parameter;
    public final int index;
    public final MemberDeserializer deserializer;

    public ValueParameterLoader(MemberDeserializer deserializer, ProtoContainer container, MessageLite proto, AnnotatedCallableKind kind, int index, ProtoBuf.ValueParameter parameter) {
        this.deserializer = deserializer;
        this.container = container;
        this.proto = proto;
        this.kind = kind;
        this.index = index;
        this.parameter = parameter;
    }

    @Override
    public final Object invoke() {
        return ListUtils.toList((Iterable) this.deserializer.a.a.e.b(this.container, this.proto, this.kind, this.index, this.parameter));
    }
}
