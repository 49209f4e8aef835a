/*
 * Builds a boolean predicate around one stored FqName, with two modes chosen at construction. Mode
 * 0 takes an Annotations object and returns the result of its f call with the stored name. Any
 * other mode takes an FqName and returns true only when fqName2.a.c() is false and fqName2.b()
 * equals the stored name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class AnnotationFilter implements Function1 {
    public final FqName fqName;
    public final int mode;

    public AnnotationFilter(FqName fqName, int i) {
        this.mode = i;
        this.fqName = fqName;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        FqName fqName = this.fqName;
        switch (i) {
            case 0:
                Annotations annotations = (Annotations) obj;
                // Calling getClass on the argument throws a NullPointerException for null before
                // the lookup runs.
                annotations.getClass();
                return Boolean.valueOf(annotations.f(fqName));
            default:
                FqName fqName2 = (FqName) obj;
                fqName2.getClass();
                boolean z = false;
                // Because the && short-circuits, b() is only called when the a.c() test is false.
                if (!fqName2.a.c() && fqName2.b().equals(fqName)) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
