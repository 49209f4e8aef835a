/*
 * Joins GestureDetector's gesture and double-tap listener interfaces into a single type.
 */
package unnamed;

import android.view.GestureDetector;

public interface GestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {}
