/*
 * Tracks items moving into and out of a lane-based lazy layout between passes. measureAndPlace
 * records the new key index and prepares each item's placement parts. An empty item map goes
 * straight to clearSlots. Otherwise every map key is copied into staleKeys, and the keys of the
 * current items are removed from it and from the map. Previous and current start and end items are
 * sorted with a PlacementComparator and stacked into per-lane offsets by addToLanes. At the end,
 * start items are prepended in reverse order and end items appended, and all working lists and the
 * stale set are emptied for the next pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class ItemPlacementPass {
   /**
    * Holds the key index from the latest pass. measureAndPlace keeps the old one to sort the
    * previous start and end items.
    */
   public kk keyIndex;
   /**
    * Maps item keys to per-item entries; its occupied slots are found by scanning its control
    * words.
    */
   public final Listener2 itemMap;
   /**
    * Scratch set that, during a pass, holds keys present in the map but absent from the current
    * items; it is cleared at the end of each pass.
    */
   public final Completer staleKeys;
   public final ArrayList previousStartItems;
   public final ArrayList previousEndItems;
   public final ArrayList startItems;
   public final ArrayList endItems;
   public final ArrayList pendingItems;

   public ItemPlacementPass() {
      long[] emptyControl = MapDefaults.emptyControl;
      this.itemMap = new Listener2();
      Completer emptySet = SetDefaults.emptySet;
      this.staleKeys = new Completer();
      this.previousStartItems = new ArrayList<>();
      this.previousEndItems = new ArrayList<>();
      this.startItems = new ArrayList<>();
      this.endItems = new ArrayList<>();
      this.pendingItems = new ArrayList<>();
   }

   /**
    * Adds the item's inset to every lane it spans, starting at its start index and covering count
    * lanes, and returns the largest resulting offset. Offsets [0, 10, 20, 5] with start 1, count 2
    * and an inset of 30 become [0, 40, 50, 5], and the method returns 50. An empty span returns 0.
    */
   public static int addToLanes(int[] laneOffsets, PlaceableItem item, boolean vertical) {
      int lane = item.getStartIndex();
      int end = item.getCount() + lane;
      int max = 0;
      for (; lane < end; lane++) {
         int current = laneOffsets[lane];
         max = Math.max(max, laneOffsets[lane] = ComposeViewHelpers.totalInset(item, vertical) + current);
      }
      return max;
   }

   public final void checkKey(int index, Object key) {
      // Requires a map entry for the key.
      StringUtils2.require(this.itemMap.get(key));
   }

   public final long getPlaceholderSize() {
      ArrayList pendingItems = this.pendingItems;
      if (pendingItems.size() > 0) {
         StringUtils2.require(pendingItems.get(0));
         throw null;
      }
      return 0L;
   }

   public final void measureAndPlace(int mainAxisOffset, int crossAxisOffset, ArrayList items, kk keyIndex, Headers2 headers, boolean vertical, boolean lookingAhead, int laneCount, boolean hasLookahead, int layoutWidth, int layoutHeight) {
      kk previousKeyIndex = this.keyIndex;
      this.keyIndex = keyIndex;
      int itemCount = items.size();
      for (int index = 0; index < itemCount; index++) {
         PlaceableItem item = (PlaceableItem) items.get(index);
         int partCount = item.getParts().size();
         for (int partIndex = 0; partIndex < partCount; partIndex++) {
            ((PlacementPart) item.getParts().get(partIndex)).prepare();
         }
      }

      Listener2 itemMap = this.itemMap;
      if (itemMap.isEmpty()) {
         this.clearSlots();
         return;
      }

      PlaceableItem firstItem = (PlaceableItem) ListUtils.firstOrNull(items);
      // Animating previous items is turned off only when this pass is not a lookahead while a
      // lookahead exists; in every other case animate is 1.
      int animate = !lookingAhead && hasLookahead ? 0 : 1;
      Object[] mapKeys = itemMap.slotKeys;
      long[] mapControl = itemMap.control;
      // The last control word is excluded, so groups run from 0 to length - 2.
      int lastGroup = mapControl.length - 2;
      Completer staleKeys = this.staleKeys;
      // collect the key of every occupied slot in the map, eight slots per control word
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long word = mapControl[group];
            // The mask keeps bit 7 of each byte that has its top bit set and its low bit clear.
            // The literal equals 0x8080808080808080 as a signed long, so a group whose bytes all
            // match is skipped without scanning its slots.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               // Each group scans 8 slots, except the one at lastGroup, which scans 7. The shifted
               // complement is 0 when group < lastGroup and 1 when group == lastGroup.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  // A control byte below 128 marks an occupied slot, whose key sits at group * 8 +
                  // slot.
                  if ((word & 0xffL) < 128L) {
                     staleKeys.add(mapKeys[(group << 3) + slot]);
                  }
                  // Shifting by 8 brings the next slot's control byte into the low bits.
                  word >>= 8;
               }
               if (slotCount != 8) {
                  break;
               }
            }
            if (group == lastGroup) {
               break;
            }
            group++;
         }
      }

      int count = items.size();
      for (int index = 0; index < count; index++) {
         PlaceableItem item = (PlaceableItem) items.get(index);
         // Keys of items that are still present are taken out of the stale set, leaving only keys
         // that disappeared.
         staleKeys.remove(item.getKey());
         int partCount = item.getParts().size();
         for (int partIndex = 0; partIndex < partCount; partIndex++) {
            ((PlacementPart) item.getParts().get(partIndex)).prepare();
         }
         // The current items' entries are also removed from the map, and each one must have
         // existed.
         StringUtils2.require(itemMap.remove(item.getKey()));
      }

      // One offset per lane, built up by addToLanes and zeroed with Arrays.fill before the next
      // list of items.
      int[] laneOffsets = new int[laneCount];
      ArrayList previousEndItems = this.previousEndItems;
      ArrayList previousStartItems = this.previousStartItems;
      if (animate != 0 && previousKeyIndex != null) {
         if (!previousStartItems.isEmpty()) {
            if (previousStartItems.size() > 1) {
               // Previous start items are sorted by the previous key index before stacking; each
               // of the four lists uses a different comparator mode.
               kotlin.collections.CollectionsKt.sortWith(previousStartItems, new PlacementComparator(previousKeyIndex, 2));
            }
            if (previousStartItems.size() > 0) {
               PlaceableItem item = (PlaceableItem) previousStartItems.get(0);
               addToLanes(laneOffsets, item, vertical);
               Object info = itemMap.get(item.getKey());
               info.getClass();
               StringUtils2.require(info);
               item.setOffset(0);
               throw null;
            }
            Arrays.fill(laneOffsets, 0, laneCount, 0);
         }

         if (!previousEndItems.isEmpty()) {
            if (previousEndItems.size() > 1) {
               kotlin.collections.CollectionsKt.sortWith(previousEndItems, new PlacementComparator(previousKeyIndex, 0));
            }
            if (previousEndItems.size() > 0) {
               PlaceableItem item = (PlaceableItem) previousEndItems.get(0);
               addToLanes(laneOffsets, item, vertical);
               ComposeViewHelpers.totalInset(item, vertical);
               Object info = itemMap.get(item.getKey());
               info.getClass();
               StringUtils2.require(info);
               item.setOffset(0);
               throw null;
            }
            Arrays.fill(laneOffsets, 0, laneCount, 0);
         }
      }

      Object[] setElements = staleKeys.elements;
      long[] setMetadata = staleKeys.metadata;
      int lastSetGroup = setMetadata.length - 2;
      // look up every key that is left in the stale set
      if (lastSetGroup >= 0) {
         int group = 0;
         while (true) {
            long word = setMetadata[group];
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(group - lastSetGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  if ((word & 0xffL) < 128L) {
                     // Every stale key must still have a map entry.
                     StringUtils2.require(itemMap.get(setElements[(group << 3) + slot]));
                  }
                  word >>= 8;
               }
               if (slotCount != 8) {
                  break;
               }
            }
            if (group == lastSetGroup) {
               break;
            }
            group++;
         }
      }

      ArrayList startItems = this.startItems;
      if (!startItems.isEmpty()) {
         if (startItems.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(startItems, new PlacementComparator(keyIndex, 3));
         }
         if (startItems.size() > 0) {
            PlaceableItem item = (PlaceableItem) startItems.get(0);
            Object info = itemMap.get(item.getKey());
            info.getClass();
            StringUtils2.require(info);
            addToLanes(laneOffsets, item, vertical);
            if (lookingAhead) {
               firstItem.setOffset(0);
            }
            throw null;
         }
         Arrays.fill(laneOffsets, 0, laneCount, 0);
      }

      ArrayList endItems = this.endItems;
      if (!endItems.isEmpty()) {
         if (endItems.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(endItems, new PlacementComparator(keyIndex, 1));
         }
         if (endItems.size() > 0) {
            PlaceableItem item = (PlaceableItem) endItems.get(0);
            Object info = itemMap.get(item.getKey());
            info.getClass();
            StringUtils2.require(info);
            addToLanes(laneOffsets, item, vertical);
            ComposeViewHelpers.totalInset(item, vertical);
            throw null;
         }
      }

      // Start items are reversed, so once inserted at index 0 they precede the current items in
      // the opposite of their sorted order; end items follow after.
      Collections.reverse(startItems);
      items.addAll(0, startItems);
      items.addAll(endItems);
      previousStartItems.clear();
      previousEndItems.clear();
      startItems.clear();
      endItems.clear();
      staleKeys.clear();
   }

   public final void clearSlots() {
      Listener2 itemMap = this.itemMap;
      // Only a map that has slots is walked, using the same control-word scan as measureAndPlace.
      if (itemMap.getHasSlots()) {
         Object[] values = itemMap.slotValues;
         long[] control = itemMap.control;
         int lastGroup = control.length - 2;
         if (lastGroup >= 0) {
            int group = 0;
            while (true) {
               long word = control[group];
               if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);
                  for (int slot = 0; slot < slotCount; slot++) {
                     if ((0xffL & word) < 128L) {
                        StringUtils2.require(values[(group << 3) + slot]);
                        throw null;
                     }
                     word >>= 8;
                  }
                  if (slotCount != 8) {
                     break;
                  }
               }
               if (group == lastGroup) {
                  break;
               }
               group++;
            }
         }
         // reset empties the map after the walk.
         itemMap.reset();
      }
   }
}
