/*
 * Page-change callback with two modes picked by the constructor. Mode 0 sends each event, in list
 * order, to the callbacks held in items, and logs instead of failing if that list changes during
 * dispatch. Mode 1 wraps an updater: scroll-state changes and selections both ask it to update
 * fragment visibility with false, and scroll offsets go to the inherited handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * In mode 0 holds a list of PageChangeCallback and forwards each event to all of them;
 * in mode 1 forwards page changes to a ViewPagerFragmentUpdater.
 */
public final class PageChangeDispatcher extends PageChangeCallback {
    public final int mode;
    /**
     * Holds an ArrayList of callbacks in mode 0 or the updater in mode 1; mode decides which cast
     * each handler uses.
     */
    public final Object items;

    public PageChangeDispatcher() {
        super();
        mode = 0;
        // Capacity 3 only sizes the backing array; the list starts empty.
        this.items = new ArrayList(3);
    }

    public PageChangeDispatcher(ViewPagerFragmentUpdater updater) {
        super();
        mode = 1;
        this.items = updater;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch(mode) {
            case 0:
                try {
                    ArrayList callbacks = (ArrayList)items;
                    Iterator<PageChangeCallback> iterator = callbacks.iterator();

                    while (iterator.hasNext()) {
                        iterator.next().onPageScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException e) {
                    CryptoLog.error("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }

                break;
            // Any mode other than 0 treats a scroll-state change the same as a selection.
            default:
                ((ViewPagerFragmentUpdater)items).updateFragmentVisibility(false);

        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch(mode) {
            case 0:
                try {
                    ArrayList callbacks = (ArrayList)items;
                    Iterator<PageChangeCallback> iterator = callbacks.iterator();

                    while (iterator.hasNext()) {
                        iterator.next().onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException e) {
                    CryptoLog.error("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }

                break;
            default:
                // Outside mode 0, scroll offsets go to the superclass handler.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                break;
        }

    }

    @Override
    public void onPageSelected(int position) {
        switch(mode) {
            case 0:
                try {
                    ArrayList callbacks = (ArrayList)items;
                    Iterator<PageChangeCallback> iterator = callbacks.iterator();

                    while (iterator.hasNext()) {
                        iterator.next().onPageSelected(position);
                    }
                } catch (ConcurrentModificationException e) {
                    CryptoLog.error("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }

                break;
            default:
                ((ViewPagerFragmentUpdater)items).updateFragmentVisibility(false);
        }

    }
}
