/*
 * Builds, once at class initialization, a one-element set holding the KClass for InputStream.
 */
package unnamed;

import java.io.InputStream;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class StreamClasses {
    public static final Set streamTypes;

    static {
        streamTypes = ArrayHelpers.toSet(new KClass[]{Reflection.a.b(InputStream.class)});
    }
}
