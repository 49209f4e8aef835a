/*
 * Declares a pair of float mappings, one forward and one inverse.
 */
package unnamed;

public interface FloatConverter {
   float forward(float value);

   float inverse(float value);
}
