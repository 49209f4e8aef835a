/*
 * Hands back the same TransformValue object it receives, untouched.
 */
package unnamed;

public final class IdentityTransformation implements Transformation {
    @Override
    public final TransformValue apply(TransformValue value) {
        return value;
    }
}
