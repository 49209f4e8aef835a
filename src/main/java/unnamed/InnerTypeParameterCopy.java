/*
 * Wraps a Kotlin reflection type parameter descriptor so that it appears to belong to another
 * container with a shifted index. Most calls forward to the wrapped descriptor. The exceptions are
 * e(), which returns the given container; getIndex(), which adds the offset; l0(), which always
 * returns true; and toString(), which appends a marker.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class InnerTypeParameterCopy implements TypeParameterDescriptor {
    public final TypeParameterDescriptor original;
    public final ClassifierDescriptorWithTypeParameters container;
    /**
     * Added to the wrapped index; with a wrapped index of 1 and an offset of 2, getIndex returns
     * 3.
     */
    public final int offset;

    public InnerTypeParameterCopy(TypeParameterDescriptor typeParameterDescriptor, ClassifierDescriptorWithTypeParameters classifierDescriptorWithTypeParameters, int i) {
        this.original = typeParameterDescriptor;
        this.container = classifierDescriptorWithTypeParameters;
        this.offset = i;
    }

    @Override
    public final boolean A() {
        return this.original.A();
    }

    @Override
    public final Object G(DeclarationDescriptorVisitor declarationDescriptorVisitor, Object obj) {
        return this.original.G(declarationDescriptorVisitor, obj);
    }

    @Override
    public final DeclarationDescriptor e() {
        // Reports the container given at construction instead of the wrapped descriptor's own.
        return this.container;
    }

    @Override
    public final StorageManager e0() {
        StorageManager e0 = this.original.e0();
        // getClass() throws NullPointerException if the wrapped descriptor returns null, so null
        // never passes through; the same check repeats in the methods below.
        e0.getClass();
        return e0;
    }

    @Override
    public final TypeParameterDescriptor a() {
        // Returns the wrapped descriptor's a() result, not this wrapper.
        return this.original.a();
    }

    @Override
    public final SourceElement g() {
        SourceElement g = this.original.g();
        g.getClass();
        return g;
    }

    @Override
    public final Annotations getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final int getIndex() {
        // Shifts the index by the offset on every call rather than storing it.
        return this.original.getIndex() + this.offset;
    }

    @Override
    public final Name getName() {
        Name name = this.original.getName();
        name.getClass();
        return name;
    }

    @Override
    public final List getUpperBounds() {
        List upperBounds = this.original.getUpperBounds();
        upperBounds.getClass();
        return upperBounds;
    }

    @Override
    public final TypeConstructor i() {
        TypeConstructor i = this.original.i();
        i.getClass();
        return i;
    }

    @Override
    public final boolean l0() {
        // Reported as true regardless of the wrapped descriptor.
        return true;
    }

    @Override
    public final Variance m() {
        Variance m = this.original.m();
        m.getClass();
        return m;
    }

    @Override
    public final SimpleType s() {
        SimpleType s = this.original.s();
        s.getClass();
        return s;
    }

    @Override
    public final String toString() {
        // Appends a suffix so the copy can be told apart from the wrapped descriptor in text
        // output.
        return this.original + "[inner-copy]";
    }
}
