package unnamed;

/**
 * Declares two float operations: a combination of two operands and a transform of one operand.
 */
public interface FloatCombiner {

    public float applyInvertable(float left, float right);

    public float apply(float value);

}
