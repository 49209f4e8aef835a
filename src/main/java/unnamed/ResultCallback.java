/*
 * Callback contract that hands a single PrefetchRequest to onResult.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.PrefetchRequest;

public interface ResultCallback {
  void onResult(PrefetchRequest request);
}
