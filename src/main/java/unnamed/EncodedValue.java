/*
 * Runtime-visible annotation holding a required string value and an encoded flag defaulting to
 * false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {
	boolean encoded() default false;

	String value();
}
