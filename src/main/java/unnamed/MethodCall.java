/*
 * Immutable holder of a reflected Method together with a receiver object and one argument object.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodCall {
    public final Method method;
    public final Object receiver;
    public final Object argument;

    public MethodCall(Method method, Object receiver, Object argument) {
        this.method = method;
        this.receiver = receiver;
        this.argument = argument;
    }

}
