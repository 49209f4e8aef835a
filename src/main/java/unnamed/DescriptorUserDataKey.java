/*
 * Empty marker type used as a callable descriptor's user-data key.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class DescriptorUserDataKey implements CallableDescriptor.UserDataKey {
}
