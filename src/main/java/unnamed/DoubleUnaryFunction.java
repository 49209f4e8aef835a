/*
 * Maps one double to another double. With a single abstract method, it can be implemented by a
 * lambda.
 */
package unnamed;

public interface DoubleUnaryFunction {
    double applyAsDouble(double d);
}
