/*
 * Maps every float to itself, unchanged, including NaN and infinities.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatMapper {
    @Override
    public final float apply(float f) {
        return f;
    }
}
