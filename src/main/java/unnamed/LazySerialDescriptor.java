/*
 * Defers building a TypeDescriptor until it is needed. The Function0 is held in a LazyHolder, and
 * kind, serial name and every element query forward to the descriptor it yields. Annotations,
 * nullability and the inline flag are answered locally as an empty list, false and false, so those
 * calls never run the factory.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class LazySerialDescriptor implements TypeDescriptor {
    public final LazyHolder lazyDescriptor;

    public LazySerialDescriptor(Function0 function0) {
        this.lazyDescriptor = new LazyHolder(function0);
    }

    public final TypeDescriptor getDescriptor() {
        // The cast fails with ClassCastException if the factory yields something other than a
        // TypeDescriptor.
        return (TypeDescriptor) this.lazyDescriptor.getValue();
    }

    @Override
    public final UiUtils getKind() {
        return getDescriptor().getKind();
    }

    @Override
    public final String getSerialName() {
        return getDescriptor().getSerialName();
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.l;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String str) {
        // A null name throws NullPointerException here, before the descriptor is built.
        str.getClass();
        return getDescriptor().getElementIndex(str);
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final int getElementsCount() {
        return getDescriptor().getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return getDescriptor().getElementName(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return getDescriptor().getElementAnnotations(i);
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int i) {
        return getDescriptor().getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDescriptor().isElementOptional(i);
    }
}
