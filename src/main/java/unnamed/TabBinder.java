/*
 * Holds four untyped references that its two methods cast to different types: populateTabs treats
 * them as a TabLayout, ViewPager2, adapter and tab configuration strategy, while collectTabs
 * treats them as CellValue, TabCallback, TabContext and MultiHandler. populateTabs rebuilds the
 * tab strip from the adapter and keeps the selection in step with the pager. collectTabs merges a
 * batch of changes, registers and dispatches the ones that qualify, and returns a bit mask. The
 * isBinding flag makes a nested collectTabs call return 0.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabBinder {
   public Object tabLayout;
   public Object viewPager;
   public Object adapter;
   public Object tabConfigurator;
   public boolean isBinding;

   public void populateTabs() {
      TabLayout tabs = (TabLayout) this.tabLayout;
      // Existing tabs are removed first, so repeated calls do not duplicate them.
      tabs.removeAllTabs();
      androidx.recyclerview.widget.RecyclerView.Adapter pagerAdapter = (androidx.recyclerview.widget.RecyclerView.Adapter) this.adapter;
      // With no adapter the strip is left empty.
      if (pagerAdapter != null) {
         int itemCount = pagerAdapter.getItemCount();

         for(int i = 0; i < itemCount; ++i) {
            TabLayout.Tab tab = tabs.newTab();
            ((com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy)this.tabConfigurator).onConfigureTab(tab, i);
            // Tabs are added unselected, and the selection is set once after the loop.
            tabs.addTab(tab, false);
         }

         if (itemCount > 0) {
            int lastIndex = tabs.getTabCount() - 1;
            // Clamps to the last tab: a pager at item 5 with 3 tabs selects index 2.
            int selected = Math.min(((ViewPager2) this.viewPager).getCurrentItem(), lastIndex);
            if (selected != tabs.getSelectedTabPosition()) {
               tabs.selectTab(tabs.getTabAt(selected), true);
            }
         }

      }
   }

   public int collectTabs(MultiHolder holder, ComposeView2 view, boolean flag) {
      TabCallback callback = ((TabCallback)this.viewPager);
      TabContext context = ((TabContext)this.adapter);
      // Reentry guard: a call made while another is still running returns 0 with no bits set.
      if (this.isBinding) {
         return 0;
      }

      try {
         this.isBinding = true;
         TabResult result = ((MultiHandler)this.tabConfigurator).mergeRecords(holder, view);
         PointerInputNodeVector changes = (PointerInputNodeVector)result.changes;
         int count = changes.size();

         // true when no change is down now or was down before
         boolean noneDown = true;
         for(int i = 0; i < count; ++i) {
            CacheStore2 change = (CacheStore2)changes.get(i);
            if (change.down || change.previousDown) {
               noneDown = false;
               break;
            }
         }

         int size = changes.size();
         for(int i = 0; i < size; ++i) {
            CacheStore2 change = (CacheStore2)changes.get(i);
            // Every change is registered when none is down; otherwise only the newly down ones
            // are.
            if (noneDown || DrawInsets.isNewlyDown(change)) {
               ((CellValue) this.tabLayout).register(change.id, ((TabContext) this.adapter), change.type, true);
               // Dispatches only when registration left entries in the context, then clears them
               // before the next change.
               if (!context.entries.isEmpty()) {
                  callback.dispatch(change.key, context, DrawInsets.isNewlyDown(change));
                  context.clear();
               }
            }
         }

         boolean dispatched = callback.process(result, flag);
         boolean moved = false;
         // The movement check runs only for an unconsumed result, so a consumed result never sets
         // bit 2.
         if (!result.consumed) {
            int total = changes.size();
            for(int i = 0; i < total; ++i) {
               CacheStore2 change = (CacheStore2)changes.get(i);
               if (!AskZiaMessageItem.offsetEquals(DrawInsets.offsetOf(change, true), 0L) && change.isActive()) {
                  moved = true;
                  break;
               }
            }
         }

         boolean anyActive = false;
         int remaining = changes.size();
         for(int i = 0; i < remaining; ++i) {
            if (((CacheStore2)changes.get(i)).isActive()) {
               anyActive = true;
               break;
            }
         }

         // Bit 1 means the callback processed the result, bit 2 means an active change has a
         // nonzero offset, and bit 4 means some change is active. For example, processed and
         // active but not moved gives 1 | 4 = 5.
         int flags = 0;
         if (dispatched) {
            flags = 1;
         }

         if (moved) {
            flags |= 2;
         }

         if (anyActive) {
            flags |= 4;
         }

         return flags;
      } finally {
         // Cleared in finally so that an exception cannot leave the guard stuck on.
         this.isBinding = false;
      }
   }
}
