/*
 * Base callback in which subclasses must handle page selection, while scroll progress and
 * scroll-state changes do nothing unless overridden.
 */
package unnamed;

public abstract class PageChangeCallback {
    public abstract void onPageSelected(int position);

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
