/*
 * Scrolls a list to the item at targetIndex and then animates to that item's offset plus the extra
 * offset. When the target lies outside the visible range and at least 3 items from the anchor, it
 * first jumps to a nearer index, so the animation covers only about one screenful. The
 * SwitchedFunction2 block receives the FloatRef and the scope.
 */
package unnamed

import kotlin.jvm.internal.Ref

private suspend fun FloatMapper.snapScroll(
   scroll: ScrollController,
   targetIndex: Int,
   offset: Float,
   animationSpec: Converter
) {
   val scope = ScrollScope(this@snapScroll, scroll, 1)
   val position = scroll.findPosition(targetIndex)
   scroll.positionTracker.record(position)
   val forward = targetIndex > scroll.anchor
   val visibleCount = (scope.lastVisibleIndex() - scroll.anchor) + 1
   // Far targets first jump close to the target, then animate the rest.
   if (if (forward) targetIndex > scope.lastVisibleIndex() else targetIndex < scroll.anchor) {
      if (Math.abs(targetIndex - scroll.anchor) >= 3) {
         // Example: anchor 10 and last visible 14 give visibleCount 5. Target 30 jumps to 25.
         // Target 2 gives a candidate of 7, which is at most 10, so it jumps to 7.
         val jumpIndex = if (forward) {
            val candidate = targetIndex - visibleCount
            val anchor = scroll.anchor
            if (candidate < anchor) {
               anchor
            } else candidate
         } else {
            val candidate = visibleCount + targetIndex
            val anchor = scroll.anchor
            if (candidate <= anchor) candidate else anchor
         }
         scope.scrollTo(jumpIndex)
      }
   }
   val target = scope.offsetOf(targetIndex) + offset
   val ref = Ref.FloatRef()
   val block = SwitchedFunction2(
      14,
      ref,
      scope)
   AnimationRunner.animate(
      target,
      animationSpec,
      block,
      4)
}
