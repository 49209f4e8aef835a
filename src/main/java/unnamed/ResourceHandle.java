/*
 * Closeable that pairs a ResourceSource with a key and a mapper. close runs the replaceable
 * onClose callback, which does nothing until another is assigned.
 */
package unnamed;

import java.io.Closeable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResourceHandle implements Closeable {

    public final ResourceSource source;
    public final Object key;
    public final Function1 mapper;
    public Function0 onClose;

    public ResourceHandle(ResourceSource source, Object obj, Function1 function1) {
        // A null source or key fails here with NullPointerException; the mapper is not checked.
        source.getClass();
        obj.getClass();
        this.source = source;
        this.key = obj;
        this.mapper = function1;
        this.onClose = () -> kotlin.Unit.INSTANCE;
    }

    @Override
    public final void close() {
        this.onClose.invoke();
    }
}
