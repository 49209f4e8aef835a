/*
 * Reports whether content exists and renders a view at a given density.
 */
package unnamed;

import android.view.View;

public interface ViewRenderer {
    boolean hasContent();

    MagnifierHandle render(View view, DensityScale density);
}
