package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * Built once at class load. If the full type lookup throws, the key's TypeInfo keeps the class
 * with a null type.
 */
public abstract class AttributeKeys {

    public static final AttributeKey bodyTypeAttributeKey;

    static {
        KClass kClass = Reflection.a.b(TypeInfo.class);
        KType type = null;
        try {
            type = Reflection.a(TypeInfo.class);
        } catch (Throwable e) {
            // the reified type is optional; the key works with the class alone
        }
        TypeInfo typeInfo = new TypeInfo(kClass, type);
        bodyTypeAttributeKey = new AttributeKey("BodyTypeAttributeKey", typeInfo);
    }
}
