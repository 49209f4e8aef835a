/*
 * Produces one of two values for a JvmBuiltInsCustomizer, chosen by the id fixed at construction:
 * id 0 builds an annotation set holding one deprecation annotation, and every other id returns the
 * SimpleType from calling e() on the customizer's a.o field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class BuiltInsLazyFactory implements Function0 {
    public final int id;
    public final JvmBuiltInsCustomizer customizer;

    public BuiltInsLazyFactory(JvmBuiltInsCustomizer jvmBuiltInsCustomizer, int i) {
        this.id = i;
        this.customizer = jvmBuiltInsCustomizer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        JvmBuiltInsCustomizer jvmBuiltInsCustomizer = this.customizer;
        // Only 0 is singled out, so ids 1, 2 or any negative value all take the default branch.
        switch (i) {
            case 0:
                // The annotation is built at WARNING level and becomes the only element of the
                // list passed to Annotations.
                return Annotations.Companion.create(
                        CollectionUtils3.singletonListOf(AnnotationUtilKt.createDeprecatedAnnotation(
                                jvmBuiltInsCustomizer.a.o,
                                "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                                "", "WARNING")));
            default:
                SimpleType simpleType = jvmBuiltInsCustomizer.a.o.e();
                return simpleType;
        }
    }
}
