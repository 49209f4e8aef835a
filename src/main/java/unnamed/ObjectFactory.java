/*
 * Creates an instance of the given Kotlin class from a list of arguments.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface ObjectFactory {
    Object create(KClass kClass, ArrayList args);
}
