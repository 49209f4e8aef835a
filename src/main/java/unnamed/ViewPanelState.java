/*
 * Mutable holder of two flags, two int values and two ViewGroup containers.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewPanelState {
    public boolean changed;
    public boolean visible;
    public int startValue;
    public int endValue;
    public ViewGroup container;
    public ViewGroup parentContainer;
}
