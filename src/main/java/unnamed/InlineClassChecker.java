/*
 * Reports whether a descriptor is inline and is also one of the four unsigned-number descriptors
 * held in a fixed set; both conditions must hold.
 */
package unnamed;

import java.util.Set;

public abstract class InlineClassChecker {

    public static final Set inlineDescriptors = kotlin.collections.SetsKt.setOf(new TypeDescriptor[]{UIntSerializer.descriptor, ULongSerializer.descriptor, UByteSerializer.descriptor, UShortSerializer.descriptor});

    public static final boolean isInlineDescriptor(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        return typeDescriptor.isInline() && inlineDescriptors.contains(typeDescriptor);
    }
}
