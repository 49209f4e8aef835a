/*
 * Single-method interface for types that expose a root View.
 */
package unnamed;

import android.view.View;

public interface RootProvider {
   View getRoot();
}
