/*
 * Supplies a list of items and builds an overlay from an Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface OverlayFactory {

    List getItems();

    Object createOverlay(Context context);
}
