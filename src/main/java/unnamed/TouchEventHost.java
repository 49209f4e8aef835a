/*
 * Touch host that also receives swipe, tap, long-press and release callbacks.
 */
package unnamed;

public interface TouchEventHost extends TouchHost {
    void onSwipe(EmptyValueMode emptyValueMode);

    void onTap(EmptyValueMode emptyValueMode);

    void onLongPress(PressEvent pressEvent);

    void onRelease(EmptyValueMode emptyValueMode);
}
