/*
 * Supplies one of several computed collections from a KClassImpl.Data instance, chosen by the
 * caseIndex given at construction, so one class serves many separate lazy computations. Cases 0 to
 * 3 invoke two of the Data's lazy fields and pass both results to ListUtils.plus. Case 4 returns
 * UtilKt.d applied to data.a(). The remaining cases turn descriptors into KClassImpl objects and
 * drop any that yield no Java class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.ReflectProperties;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;

public final class KClassDataProvider implements Function0 {
    public final int caseIndex;
    public final KClassImpl.Data data;

    public KClassDataProvider(KClassImpl.Data data, int caseIndex) {
        this.caseIndex = caseIndex;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        KClassImpl.Data data = this.data;
        // caseIndex picks the branch: 0 to 5 have their own cases, and any other value, including
        // a negative one, takes default.
        switch (caseIndex) {
            case 0: {
                KProperty[] properties = KClassImpl.Data.n;
                // Field h's collection is the first argument to ListUtils.plus and j's the second;
                // case 1 pairs i with k, case 2 h with i, and case 3 l with m. Each result is cast
                // to Collection, so a field returning another type throws ClassCastException.
                Collection collection = (Collection) data.h.invoke();
                KProperty[] delegated = KClassImpl.Data.n;
                KProperty property = delegated[9];
                Object first = collection;
                collection = (Collection) data.j.invoke();
                KProperty otherProperty = delegated[11];

                return ListUtils.plus((Collection) first, (Iterable) collection);
            }
            case 1: {
                KProperty[] properties = KClassImpl.Data.n;
                Collection collection = (Collection) data.i.invoke();
                KProperty[] delegated = KClassImpl.Data.n;
                KProperty property = delegated[10];
                Object first = collection;
                collection = (Collection) data.k.invoke();
                KProperty otherProperty = delegated[12];

                return ListUtils.plus((Collection) first, (Iterable) collection);
            }
            case 2: {
                KProperty[] properties = KClassImpl.Data.n;
                Collection collection = (Collection) data.h.invoke();
                KProperty[] delegated = KClassImpl.Data.n;
                KProperty property = delegated[9];
                Object first = collection;
                collection = (Collection) data.i.invoke();
                KProperty otherProperty = delegated[10];

                return ListUtils.plus((Collection) first, (Iterable) collection);
            }
            case 3: {
                ReflectProperties.LazySoftVal lazyValue = data.l;
                KProperty[] delegated = KClassImpl.Data.n;
                Collection collection = (Collection) lazyValue.invoke();
                KProperty property = delegated[13];
                Object first = collection;
                collection = (Collection) data.m.invoke();
                KProperty otherProperty = delegated[14];

                return ListUtils.plus((Collection) first, (Iterable) collection);
            }
            case 4: {
                KProperty[] properties = KClassImpl.Data.n;

                // Returns UtilKt.d's result for data.a() directly, with no copying or filtering
                // here.
                return UtilKt.d(data.a());
            }
            case 5: {
                KProperty[] properties = KClassImpl.Data.n;
                // Queries the scope from data.a().v0() with null and 3 through
                // ResolutionScope.DefaultImpls.a, and iterates the result as plain declaration
                // descriptors.
                Iterable members = (Iterable) ResolutionScope.DefaultImpls.a(data.a().v0(), null, 3);
                Collection filtered = new ArrayList();

                for (Object member : members) {
                    // Members for which DescriptorUtils.m returns true are dropped before any
                    // mapping.
                    if (!DescriptorUtils.m((DeclarationDescriptor) member)) {
                        filtered.add(member);
                    }
                }

                Collection classes = new ArrayList();

                for (DeclarationDescriptor descriptor : (Iterable<DeclarationDescriptor>) filtered) {
                    Class javaClass = null;

                    ClassDescriptor classDescriptor;
                    // Non-class members, and classes for which UtilKt.j returns null, are skipped,
                    // so the result can be shorter than the filtered list or empty.
                    if (descriptor instanceof ClassDescriptor) {
                        classDescriptor = (ClassDescriptor) descriptor;
                    } else {
                        classDescriptor = null;
                    }

                    if (classDescriptor != null) {
                        javaClass = UtilKt.j(classDescriptor);
                    }

                    KClassImpl kClass;
                    if (javaClass != null) {
                        // Each kept class gets a fresh KClassImpl, so repeated calls build new
                        // wrappers rather than returning earlier ones.
                        kClass = new KClassImpl(javaClass);
                    } else {
                        kClass = null;
                    }

                    if (kClass != null) {
                        classes.add(kClass);
                    }
                }

                return classes;
            }
            default: {
                KProperty[] properties = KClassImpl.Data.n;
                // Every element of data.a().E() is cast to ClassDescriptor during iteration, so
                // any other element type throws ClassCastException; getClass() on a null element
                // throws NullPointerException.
                Collection descriptors = data.a().E();

                Collection classes = new ArrayList();
                for (ClassDescriptor descriptor : (Iterable<ClassDescriptor>) descriptors) {
                    descriptor.getClass();
                    Class javaClass = UtilKt.j(descriptor);

                    KClassImpl kClass;
                    if (javaClass != null) {
                        kClass = new KClassImpl(javaClass);
                    } else {
                        kClass = null;
                    }

                    if (kClass != null) {
                        classes.add(kClass);
                    }
                }

                return classes;
            }
        }

    }
}
