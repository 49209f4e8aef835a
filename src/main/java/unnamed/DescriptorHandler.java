/*
 * A one-argument callback over Kotlin reflection descriptor internals, where the kind given at
 * construction picks the operation: returning a fixed source element, checking declared members of
 * mapped classes, running a keyed block, configuring renderer options, passing a callable through,
 * or registering a signature enhancement.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder$ClassEnhancementBuilder;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

public final class DescriptorHandler implements Function1 {
    public final int kind;

    public DescriptorHandler(Object owner, int i) {
        this.kind = i;
    }

    public DescriptorHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        CallableMemberDescriptor topmostCallable;
        boolean matches;
        ClassDescriptor containerClassDescriptor;
        switch (this.kind) {
            case 0:
                ((ClassId) obj).getClass();
                // The class id is dereferenced first, so a null argument throws
                // NullPointerException, and every id maps to NO_SOURCE.
                return SourceElement.NO_SOURCE;
            case 1:
                topmostCallable = (CallableMemberDescriptor) obj;
                KProperty[] delegatedProperties = JvmBuiltInsCustomizer.$$delegatedProperties;
                // Only members declared directly are checked; fake overrides, delegations and
                // other kinds yield false.
                if (topmostCallable.getKind() == CallableMemberDescriptor.Kind.DECLARATION) {
                    DeclarationDescriptor container = topmostCallable.getContainingDeclaration();
                    // The containing declaration is taken to be a class, so any other container
                    // fails the cast with ClassCastException.
                    containerClassDescriptor = (ClassDescriptor) container;
                    String mapString = JavaToKotlinClassMap.a;
                    FqNameUnsafe fqName = DescriptorUtils.getFqName(containerClassDescriptor);
                    // The result is true when the container's fully qualified name is a key of
                    // JavaToKotlinClassMap.j.
                    matches = JavaToKotlinClassMap.j.containsKey(fqName);
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 2:
                // Runs the callback's stored block and returns whatever it produces.
                return ((KeyedCallback) obj).block.invoke();
            case 3:
                DescriptorRendererOptions withOptions = (DescriptorRendererOptions) obj;
                // Changes the options in place, then renders annotation arguments unless they are
                // empty and enables the ALL modifier set; the result is Unit.
                withOptions.m();
                withOptions.j();
                withOptions.setAnnotationArgumentsRenderingPolicy(AnnotationArgumentsRenderingPolicy.UNLESS_EMPTY);
                withOptions.setModifiers(DescriptorRendererModifier.ALL);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 and 5 return the argument unchanged after checking that it is a callable
                // descriptor.
                return (CallableMemberDescriptor) obj;
            case 5:
                return (CallableMemberDescriptor) obj;
            case 6:
                SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder withReturnTypeEnhancement = (SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
                JavaTypeQualifiers javaTypeQualifiers = PredefinedEnhancementInfoKt.a;
                // Passes the java/util/Spliterator path to b, with PredefinedEnhancementInfoKt.b
                // as both remaining arguments.
                withReturnTypeEnhancement.b("java/util/".concat("Spliterator"), PredefinedEnhancementInfoKt.b, PredefinedEnhancementInfoKt.b);
                return Unit.INSTANCE;
            // Unknown kinds do nothing and return Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
