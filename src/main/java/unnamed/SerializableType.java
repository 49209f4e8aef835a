package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model class whose serializer is written out by hand beside it (the class's
 * {@code serializer()} returns it), in place of kotlinx serialization's {@code @Serializable},
 * which would make the plugin generate a second one.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SerializableType {
}
