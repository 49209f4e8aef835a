/*
 * Stateless StdlibClassFinder shared through INSTANCE; its one method passes the given module
 * descriptor and a fixed StandardClassIds constant to FindClassInModuleKt and returns the
 * ClassDescriptor from that call.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds;
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder;

public final class BuiltInClassFinder implements StdlibClassFinder {
    public static final BuiltInClassFinder INSTANCE = new BuiltInClassFinder();
    
    @Override
    public final ClassDescriptor a(final ModuleDescriptor moduleDescriptor) {
        return FindClassInModuleKt.a(moduleDescriptor, StandardClassIds.w);
    }
}
