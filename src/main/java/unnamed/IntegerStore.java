/*
 * Contract for a boxed integer setting with a minimum, maximum, step and default value, each of
 * which can be read and written.
 */
package unnamed;

public interface IntegerStore {
   void setMinimum(Integer value);

   Integer getMinimum();

   void setMaximum(Integer value);

   Integer getMaximum();

   void setStep(Integer value);

   Integer getStep();

   Integer getDefault();

   void setDefault(Integer value);
}
