/*
 * Runs its registration entirely in a static initializer when the class loads. It builds a map
 * keyed by each entry's class to reject duplicate factories, then calls RegistryHelper.g and,
 * unless ar7.a() holds, registers a KeyCreator over the same entries.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

// Checks the factory list for duplicates and registers the key managers when the class is loaded.
public abstract class PrimitiveKeyManagerRegistry {
    public static final int REGISTRY_VERSION;

    static {
        REGISTRY_VERSION = 0;
        KeyTypeFactoryEntry[] entries = {new KeyTypeFactoryEntry(CipherEngine.class, 6)};
        HashMap map = new HashMap<>();
        // With a single entry and an empty map, the duplicate check is made against nothing stored
        // yet.
        KeyTypeFactoryEntry entry = entries[0];
        boolean containsKey = map.containsKey(entry.a);
        Class primitiveClass = entry.a;
        if (!containsKey) {
            map.put(primitiveClass, entry);
            Class firstPrimitive = entries[0].a;
            Collections.unmodifiableMap(map);
            int configNameField = ProtoFieldNumbers.CONFIG_NAME_FIELD_NUMBER;
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                RegistryHelper.g(h22.b);
                // The KeyCreator registration runs only when ar7.a() returns false; h22.b is
                // registered in both cases.
                if (!ar7.a()) {
                    KeyTypeFactoryEntry[] wrapperEntries = {new KeyTypeFactoryEntry(CipherEngine.class, 6)};
                    RegistryHelper.e(new KeyCreator(rd.class, wrapperEntries, 6), true);
                }
            } catch (GeneralSecurityException e) {
                // Wrapping the exception makes class loading fail, so later uses of this class
                // fail too instead of running unregistered.
                throw new ExceptionInInitializerError(e);
            }
        } else {
            h.j(lr5.l(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
    }
}
