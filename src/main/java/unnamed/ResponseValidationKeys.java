/*
 * Builds two values once, at class load: an attribute key named ValidateMark, typed to Unit, and a
 * logger named for the default response validation plugin.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class ResponseValidationKeys {
    public static final AttributeKey validateMarkKey;
    public static final Logger defaultResponseValidationKey;

    static {
        KClass kotlinClass = Reflection.a.b(Unit.class);
        KType type = null;
        try {
            type = Reflection.a(Unit.class);
        } catch (Throwable e) {
            // the type stays null when it cannot be resolved
        }
        // TypeInfo pairs the KClass with a KType that may be null, because any Throwable raised
        // during the type lookup is swallowed.
        TypeInfo typeInfo = new TypeInfo(kotlinClass, type);
        validateMarkKey = new AttributeKey("ValidateMark", typeInfo);
        defaultResponseValidationKey = LoggerFactory.getLogger("io.ktor.client.plugins.DefaultResponseValidation");
    }
}
