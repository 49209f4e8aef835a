/*
 * Builds one of three results from a LazyJavaClassMemberScope, picked by mode. Mode 0 turns
 * scope.o.C() into a set. Mode 1 maps field names to the fields of scope.o.w() whose z() is true.
 * Any other mode joins scope.b() with scope.d() through SetOperations.plus.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

public final class JavaFieldMapProvider implements Function0 {
    public JavaFieldMapProvider(LazyJavaClassMemberScope scope, int mode) {
        this.mode = mode;
        this.scope = scope;
    }

    public final int mode;

    public final LazyJavaClassMemberScope scope;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return IterableUtils.toSet((Iterable) scope.o.C());
            case 1: {
                Iterable $this$associateBy$iv = (Iterable) scope.o.w();
                ArrayList destination$iv$iv = new ArrayList();

                for (Object element$iv$iv : $this$associateBy$iv) {
                    if (((JavaField) element$iv$iv).z()) {
                        destination$iv$iv.add(element$iv$iv);
                    }
                }

                // The map is sized from the filtered count with a floor of 16, so three kept
                // fields still get a 16-slot map.
                int capacity$iv$iv = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(destination$iv$iv, 10));
                int mapCapacity$iv$iv = capacity$iv$iv < 16 ? 16 : capacity$iv$iv;
                Map result$iv = new LinkedHashMap(mapCapacity$iv$iv);

                for (Object element$iv$ivx : destination$iv$iv) {
                    JavaField field = (JavaField) element$iv$ivx;
                    // The map keeps insertion order; a repeated name replaces the earlier field
                    // but keeps that field's original position.
                    result$iv.put(field.getName(), element$iv$ivx);
                }

                return result$iv;
            }
            default:
                return SetOperations.plus(this.scope.b(), (Iterable) this.scope.d());
        }
    }
}
