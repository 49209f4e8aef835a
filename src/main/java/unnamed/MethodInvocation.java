/*
 * Pairs a reflected Method with its call arguments and prints them, for example, as
 * "java.lang.String.valueOf() [42]".
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final Method method;
    public final List arguments;

    public MethodInvocation(Method method, ArrayList list) {
        this.method = method;
        // This is a read-only view over the passed list, so later changes to that list still show
        // through here.
        this.arguments = Collections.unmodifiableList(list);
    }

    @Override
    public final String toString() {
        Object[] objectArray = new Object[]{this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments};
        return String.format("%s.%s() %s", objectArray);
    }
}
