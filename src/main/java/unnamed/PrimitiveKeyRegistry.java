/*
 * Class initialization that builds a one-entry map from primitive class to factory, rejects
 * duplicate factories, and then registers the default key machinery. registerDefaults registers
 * wrappers, a key manager, parameter and key serializers and parsers, and a primitive constructor.
 * Unless FeatureFlags.isRestricted() is true, it then registers a second set based on
 * KeyTypeTemplates. A GeneralSecurityException during registration is rethrown as
 * ExceptionInInitializerError, so the class fails to load.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class PrimitiveKeyRegistry {

    static {
        PrimitiveFactory[] factories = {new PrimitiveFactory(KeyPrimitive.class, 8)};
        HashMap map = new HashMap<>();
        PrimitiveFactory factory = factories[0];
        // Factories are indexed by primitive class. A class that is already present goes to
        // Errors.fail with the "duplicate factories" message instead of being registered.
        boolean containsKey = map.containsKey(factory.primitiveClass);
        Class primitiveClass = factory.primitiveClass;
        if (!containsKey) {
            map.put(primitiveClass, factory);
            Class firstPrimitiveClass = factories[0].primitiveClass;
            Collections.unmodifiableMap(map);
            int configNameField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                registerDefaults();
            } catch (GeneralSecurityException e) {
                // Wrapping the exception makes any registration failure surface as a class-loading
                // error.
                throw new ExceptionInInitializerError(e);
            }
        } else {
            Errors.fail(TextUtils2.appendClassName(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "), ""));
        }
    }

    public static void registerDefaults() {
        // The wrappers are registered before the key manager and the serializers, and the base set
        // is registered before the gated one.
        KeyRegistry.registerWrapper(KeyManagerRegistry.INSTANCE);
        KeyRegistry.registerWrapper(PrimitiveKeyManager.INSTANCE);
        KeyRegistry.registerKeyManager(new KeyCreator(), true);
        ParametersSerializer parametersSerializer = KeyParameters2.PARAMETERS_SERIALIZER;
        KeyManagerSet mgrSet = KeyManagerSet.INSTANCE;
        mgrSet.registerParametersSerializer(KeyParameters2.PARAMETERS_SERIALIZER);
        mgrSet.registerParametersParser(KeyParameters2.PARAMETERS_PARSER);
        mgrSet.registerKeySerializer(KeyParameters2.KEY_SERIALIZER);
        mgrSet.registerKeyParser(KeyParameters2.KEY_PARSER);
        SerializerSet serSet = SerializerSet.INSTANCE;
        serSet.registerPrimitiveConstructor(KeyCreator.primitiveConstructor);

        // In restricted mode only the base set above is registered.
        if (FeatureFlags.isRestricted()) {
            return;
        }

        // The second set pairs a new KeyCreator with the KeyTypeTemplates serializers and parsers
        // and with the unrestricted primitive constructor.
        PrimitiveFactory[] factories = {new PrimitiveFactory(KeyPrimitive.class, 0)};
        KeyRegistry.registerKeyManager(new KeyCreator(KeyTypeRegistration.class, factories, 0), true);
        mgrSet.registerParametersSerializer(KeyTypeTemplates.PARAMETERS_SERIALIZER);
        mgrSet.registerParametersParser(KeyTypeTemplates.PARAMETERS_PARSER);
        mgrSet.registerKeySerializer(KeyTypeTemplates.KEY_SERIALIZER);
        mgrSet.registerKeyParser(KeyTypeTemplates.KEY_PARSER);
        serSet.registerPrimitiveConstructor(KeyCreator.unrestrictedConstructor);
    }
}
