/*
 * Runtime-retained annotation holding one string value, empty by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StringKey {
    String value() default "";
}
