/*
 * Holds a handler list for each instance, and statically an attribute key named HttpSend that
 * identifies this class by its Kotlin class and, when it can be resolved, its Kotlin type.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class SendPluginHolder {
    public static final SsoKitHelper KEY = new SsoKitHelper(0);

    public static final AttributeKey PLUGIN;

    public final ArrayList handlers;

    public SendPluginHolder() {
        // Each instance starts with its own empty handler list.
        this.handlers = new ArrayList();
    }

    static {
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(SendPluginHolder.class);
        // the type is optional; failures leave it null
        KType type = null;
        try {
            // Any Throwable is caught, so a failed type lookup cannot stop the static key from
            // being created.
            type = Reflection.typeOf(SendPluginHolder.class);
        } catch (Throwable e) {}
        TypeInfo typeInfo = new TypeInfo(kotlinClass, type);
        PLUGIN = new AttributeKey("HttpSend", typeInfo);
    }
}
