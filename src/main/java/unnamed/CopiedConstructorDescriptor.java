/*
 * Declares a Kotlin reflection constructor descriptor type that adds nothing to
 * ClassConstructorDescriptorImpl; it is a distinct final class whose constructor hands all six
 * arguments to the superclass.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl;

public final class CopiedConstructorDescriptor extends ClassConstructorDescriptorImpl {

    /**
     * No argument is checked or changed here, so any null or mismatched value reaches the
     * superclass as given.
     */
    public CopiedConstructorDescriptor(ClassDescriptor containingDeclaration, ConstructorDescriptor original, Annotations annotations, boolean isPrimary, CallableMemberDescriptor.Kind kind, SourceElement source) {
        super(containingDeclaration, original, annotations, isPrimary, kind, source);
    }
}
