/*
 * Deferred Kotlin-reflection step that, given a KotlinTypeRefiner, passes the stored type
 * constructor and argument list to KotlinTypeFactory.b.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class TypeRefinerAction
implements Function1 {
    public final TypeConstructor constructor;
    public final List arguments;
    public final MemberScope memberScope;

    /**
     * The type attributes and the boolean are accepted but not stored.
     */
    public TypeRefinerAction(List list, MemberScope memberScope, TypeAttributes typeAttributes, TypeConstructor typeConstructor, boolean bl) {
        this.constructor = typeConstructor;
        this.arguments = list;
        this.memberScope = memberScope;
    }

    @Override
    public final Object invoke(Object object) {
        KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) object;
        // The call's result is discarded and invoke always returns null; an argument that is not a
        // KotlinTypeRefiner throws ClassCastException.
        KotlinTypeFactory.b(this.constructor, kotlinTypeRefiner, this.arguments);
        return null;
    }
}
