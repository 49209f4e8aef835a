/*
 * Implements the JsonClassDiscriminator annotation interface as a plain object, so a discriminator
 * value can be supplied at runtime wherever that annotation is expected. equals accepts any
 * JsonClassDiscriminator implementation and compares only the discriminator strings.
 */
package unnamed;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class ClassDiscriminator implements JsonClassDiscriminator {

    public final String discriminatorValue;

    public ClassDiscriminator(String discriminatorValue) {
        this.discriminatorValue = discriminatorValue;
    }

    @Override
    public final Class annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return discriminatorValue;
    }

    @Override
    public final boolean equals(Object that) {
        if (that instanceof JsonClassDiscriminator) {
            JsonClassDiscriminator other = (JsonClassDiscriminator) that;
            if (discriminatorValue.equals(other.discriminator())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The value's hash is XORed with a fixed constant. Equal discriminator strings therefore
        // give equal hashes, as equals requires.
        int valueHash = discriminatorValue.hashCode();
        return 0x2A300764 ^ valueHash;
    }

    @Override
    public final String toString() {
        // Renders in the same form as the annotation's own text, with the discriminator as its
        // only element.
        String discriminatorValue = this.discriminatorValue;
        String text = "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminatorValue + ")";
        return text;
    }
}
