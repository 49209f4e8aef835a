/*
 * Callback interface with two methods taking scroll extents and positions.
 */
package unnamed;

public interface ScrollListener {
    void onScrollProgress(int maxScroll, int currentScroll, int lastDistance, int totalScrolled);

    void onScrollLimit(int maxScroll, int currentScroll, int idle, boolean newScroll);
}
