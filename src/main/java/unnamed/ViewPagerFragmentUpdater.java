/*
 * Brings the fragments of a FragmentStateAdapter in line with the ViewPager2's current page: the
 * current page's fragment is given State.RESUMED and menu visibility, and every other added
 * fragment State.STARTED and a hidden menu. lastItemId remembers the item last handled, starting
 * at -1, so repeated calls do nothing until the page changes or the caller passes true.
 */
package unnamed;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ViewPagerFragmentUpdater {
    public PageChangeDispatcher pageChangeCallback;
    public PageSelectionDispatcher pageSelectionListener;
    public PageChangeListener pageChangeListener;
    public ViewPager2 viewPager;
    public final FragmentStateAdapter adapter;
    public long lastItemId;

    public ViewPagerFragmentUpdater(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        this.lastItemId = -1L;
    }

    /**
     * Returns the recycler view's parent when it is a ViewPager2; otherwise
     * CryptoLog.raiseUnexpected reports the parent, and null comes back only if that call returns.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        CryptoLog.raiseUnexpected(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

    public final void updateFragmentVisibility(boolean z) {
        FragmentStateAdapter adapter = this.adapter;
        // Nothing happens while the adapter delays transactions, while the pager is not idle
        // (scroll state 0), or when there are no fragments or no items.
        if (adapter.shouldDelayFragmentTransactions() || this.viewPager.getScrollState() != 0 || adapter.mFragments.isEmpty() || adapter.getItemCount() == 0) {
            return;
        }
        int currentPosition = this.viewPager.getCurrentItem();
        if (currentPosition >= adapter.getItemCount()) {
            return;
        }
        long currentItemId = adapter.getItemId(currentPosition);
        // z forces a pass even when the current item was already handled.
        if (currentItemId == this.lastItemId && !z) {
            return;
        }
        androidx.fragment.app.Fragment currentFragment = (androidx.fragment.app.Fragment) adapter.mFragments.get(currentItemId);
        // Returning before lastItemId is set means a fragment that is missing or not yet added is
        // retried on the next call.
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }
        this.lastItemId = currentItemId;
        androidx.fragment.app.FragmentManager fm = adapter.mFragmentManager;
        fm.getClass();
        androidx.fragment.app.a fragmentTransaction = new androidx.fragment.app.a(fm);
        ArrayList<List<Object>> dispatchSetList = new ArrayList<>();
        androidx.fragment.app.Fragment targetFragment = null;
        for (int i = 0; i < adapter.mFragments.size(); i++) {
            long itemId = adapter.mFragments.keyAt(i);
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) adapter.mFragments.valueAt(i);
            // Fragments that are not added are skipped entirely; their state and menu visibility
            // stay as they are.
            if (fragment.isAdded()) {
                if (itemId == this.lastItemId) {
                    targetFragment = fragment;
                } else {
                    fragmentTransaction.n(fragment, State.STARTED);
                    FragmentEventDispatcher eventDispatcher = adapter.mFragmentEventDispatcher;
                    eventDispatcher.getClass();
                    ArrayList<Object> eventList = new ArrayList<>();
                    Iterator it = eventDispatcher.callbacks.iterator();
                    if (it.hasNext()) {
                        throw TextFormatUtils.nextAsThrowable(it);
                    }
                    dispatchSetList.add(eventList);
                }
                boolean visible = (itemId == this.lastItemId);
                fragment.setMenuVisibility(visible);
            }
        }
        if (targetFragment != null) {
            fragmentTransaction.n(targetFragment, State.RESUMED);
            FragmentEventDispatcher eventDispatcher2 = adapter.mFragmentEventDispatcher;
            eventDispatcher2.getClass();
            ArrayList<Object> eventList2 = new ArrayList<>();
            Iterator it2 = eventDispatcher2.callbacks.iterator();
            if (it2.hasNext()) {
                throw TextFormatUtils.nextAsThrowable(it2);
            }
            dispatchSetList.add(eventList2);
        }
        // If a is still empty after the loop, j and the dispatch below are skipped.
        if (fragmentTransaction.a.isEmpty()) {
            return;
        }
        fragmentTransaction.j();
        // Reversing puts the current fragment's list, added last, first in the dispatch order.
        Collections.reverse(dispatchSetList);
        Iterator<List<Object>> it3 = dispatchSetList.iterator();
        while (it3.hasNext()) {
            adapter.mFragmentEventDispatcher.getClass();
            FragmentEventDispatcher.dispatchPostEvents(it3.next());
        }
    }
}
