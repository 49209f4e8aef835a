/*
 * A hash key for a reflected Method that compares only the method's name and a parameter count,
 * ignoring the declaring class and parameter types.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final Method method;
    public final int paramCount;

    public MethodKey(Method method, int paramCount) {
        this.paramCount = paramCount;
        this.method = method;
        // Building a key also makes the method callable when it is not public.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MethodKey) {
            MethodKey methodKey = (MethodKey) obj;
            if (this.paramCount == methodKey.paramCount && this.method.getName().equals(methodKey.method.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal keys hash alike; two overloads both named
        // run with count 2 are equal.
        return this.method.getName().hashCode() + (this.paramCount * 31);
    }
}
