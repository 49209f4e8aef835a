/*
 * Describes a component: the interfaces it is registered under, its dependencies, a factory, type
 * and flag numbers, and its registrars. builder creates one whose factory always yields a fixed
 * instance, and required starts a Firebase Components builder for a class.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ComponentDefinition {
    public final Set interfaces;
    public final Set dependencies;
    public final Transformer2 factory;
    public final int flags;
    public final Set registrars;
    public final int type;

    public ComponentDefinition(HashSet set, HashSet set2, int i, int i2, Transformer2 transformer2, HashSet set3) {
        // The sets are wrapped as unmodifiable views, so nothing can be added to them through this
        // object.
        this.interfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.type = i;
        this.flags = i2;
        this.factory = transformer2;
        this.registrars = Collections.unmodifiableSet(set3);
    }

    public static com.google.firebase.components.Component.Builder required(Class cls) {
        return com.google.firebase.components.Component.builder(cls); // firebase-components' Component.builder
    }

    public static ComponentDefinition builder(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(cls);
        // Each extra interface is null-checked before any is added, so a null entry throws
        // NullPointerException with "Null interface".
        for (Class cls2 : clsArr) {
            Objects.requireNonNull(cls2, "Null interface");
        }
        Collections.addAll(hashSet, clsArr);
        Transformer2 instanceFactory = dependencies -> obj; // Component.of's factory: always the given instance
        // Dependencies and registrars start empty, and type and flags are 0. Duplicate interfaces
        // collapse into one entry in the HashSet.
        return new ComponentDefinition(new HashSet(hashSet), new HashSet(hashSet2), 0, 0, instanceFactory, hashSet3);
    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.type + ", type=" + this.flags + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
