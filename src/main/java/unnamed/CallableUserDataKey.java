/*
 * A key type with no members; since equals is not overridden, two instances match only when they
 * are the same object.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class CallableUserDataKey implements CallableDescriptor.UserDataKey {
}
