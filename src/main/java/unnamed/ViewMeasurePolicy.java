/*
 * Compose MeasurePolicy with two behaviours chosen by id. Id 0 treats first as an
 * AndroidViewHolder: it passes values from mn.j to View.measure and lays out at the view's
 * measured size. Any other id treats first as an nr4, takes a packed size from nr4.h, and uses the
 * interface's default intrinsics. first and second are cast on every call, so they must be of the
 * types the chosen id expects, or a ClassCastException is thrown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewMeasurePolicy implements MeasurePolicy {
   /**
    * 0 selects the AndroidViewHolder path; every other value selects the nr4 path.
    */
   public final int id;
   public final Object first;
   public final Object second;

   public ViewMeasurePolicy(int id, Object first, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
      switch(this.id) {
         case 0:
            AndroidViewHolder holder = (AndroidViewHolder)this.first;
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
            int widthSpec = mn.j(holder, 0, size, layoutParams.width);
            holder.measure(widthSpec, heightSpec);
            size = holder.getMeasuredHeight();
            break;
         default:
            size = MeasurePolicy.super.maxIntrinsicHeight(scope, measurables, size);
      }

      return size;
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
      switch(this.id) {
         case 0:
            AndroidViewHolder holder = (AndroidViewHolder)this.first;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
            size = mn.j(holder, 0, size, layoutParams.height);
            holder.measure(widthSpec, size);
            size = holder.getMeasuredWidth();
            break;
         default:
            size = MeasurePolicy.super.maxIntrinsicWidth(scope, measurables, size);
      }

      return size;
   }

   @Override
   public final MeasureResult measure_3p2s80s(MeasureScope scope, List measurables, long constraints) {
      int variant = this.id;
      ye2 alignmentLines = ye2.l;
      Object second = this.second;
      Object first = this.first;
      switch(variant) {
         case 0:
            AndroidViewHolder holder = (AndroidViewHolder)first;
            // With no child view, the layout takes its size from Constraints.j and Constraints.i
            // and is given EmptyPlacement(2) as its placement.
            if (holder.getChildCount() == 0) {
               return scope.layout(Constraints.j(constraints), Constraints.i(constraints), alignmentLines, new EmptyPlacement(2));
            } else {
               // Nonzero values are set as the first child's minimum width and height before
               // measuring; a zero leaves the child's existing minimum unchanged.
               if (Constraints.j(constraints) != 0) {
                  holder.getChildAt(0).setMinimumWidth(Constraints.j(constraints));
               }

               if (Constraints.i(constraints) != 0) {
                  holder.getChildAt(0).setMinimumHeight(Constraints.i(constraints));
               }

               int minWidth = Constraints.j(constraints);
               int maxWidth = Constraints.h(constraints);
               ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
               int preferredWidth = layoutParams.width;
               int widthSpec = mn.j(holder, minWidth, maxWidth, preferredWidth);
               int minHeight = Constraints.i(constraints);
               int maxHeight = Constraints.g(constraints);
               layoutParams = holder.getLayoutParams();
               int preferredHeight = layoutParams.height;
               int heightSpec = mn.j(holder, minHeight, maxHeight, preferredHeight);
               // The holder's measured size becomes the layout size, and HolderPlacement receives
               // the holder together with the LayoutNode held in second.
               holder.measure(widthSpec, heightSpec);
               int measuredWidth = holder.getMeasuredWidth();
               int measuredHeight = holder.getMeasuredHeight();
               return scope.layout(measuredWidth, measuredHeight, alignmentLines, new HolderPlacement(holder, (LayoutNode)second, 2));
            }
         default:
            // On this path second must be an ad1. It is passed to nr4.h with the constraints, the
            // layout direction, the measurables and the scope.
            nr4 measurer = (nr4)first;
            long packedSize = measurer.h(constraints, scope.getLayoutDirection(), (ad1)second, measurables, scope);
            // The measured size packs the width in the high 32 bits and the height in the low 32 bits.
            int width = (int)(packedSize >> 32);
            // For example, 0x0000006400000032 unpacks to width 100 and height 50.
            int height = (int)(packedSize & 4294967295L);
            return scope.layout(width, height, alignmentLines, new ConstraintPlacer((nr4)first, measurables, 1));
      }
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
      switch(this.id) {
         case 0:
            AndroidViewHolder holder = (AndroidViewHolder)this.first;
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
            int widthSpec = mn.j(holder, 0, size, layoutParams.width);
            holder.measure(widthSpec, heightSpec);
            size = holder.getMeasuredHeight();
            break;
         default:
            size = MeasurePolicy.super.minIntrinsicHeight(scope, measurables, size);
      }

      return size;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
      switch(this.id) {
         case 0:
            AndroidViewHolder holder = (AndroidViewHolder)this.first;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
            size = mn.j(holder, 0, size, layoutParams.height);
            holder.measure(widthSpec, size);
            size = holder.getMeasuredWidth();
            break;
         default:
            size = MeasurePolicy.super.minIntrinsicWidth(scope, measurables, size);
      }

      return size;
   }
}
