/*
 * Holds one static MutatorMutex, the same instance for every caller that reads this field.
 */
package unnamed;

import androidx.compose.foundation.MutatorMutex;

public abstract class SharedInstances {
  public static final MutatorMutex shared = new MutatorMutex();
}
