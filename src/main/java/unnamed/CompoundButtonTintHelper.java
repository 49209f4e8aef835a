/*
 * Holds button tint settings for a TextView and applies them to its button drawable or its
 * check-mark drawable. loadFromAttributes reads a styled attribute set and sets the button
 * drawable, tint list and tint mode on the view. Each apply method acts only when the drawable
 * exists and hasButtonTint or hasButtonTintMode is set. It mutates the drawable so the tint does
 * not leak into shared drawable state, copies the view's drawable state onto it, and sets it back
 * on the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
   public ColorStateList buttonTintList = null;
   public PorterDuff.Mode buttonTintMode = null;
   public boolean hasButtonTint = false;
   public boolean hasButtonTintMode = false;
   public boolean needsRefresh;
   /**
    * This view is cast to CompoundButton in applyButtonTint and loadFromAttributes, and to
    * TintableCheckedTextView in applyCheckMarkTint. It must be the type the called method expects,
    * or a ClassCastException follows.
    */
   public final TextView view;

   public CompoundButtonTintHelper(TextView view) {
      this.view = view;
   }

   public void applyButtonTint() {
      CompoundButton button = (CompoundButton)this.view;
      Drawable buttonDrawable = button.getButtonDrawable();
      if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
         Drawable drawable = buttonDrawable.mutate();
         // The two flags are checked separately, so a tint list and a tint mode can each be
         // applied without the other.
         if (this.hasButtonTint) {
            drawable.setTintList(this.buttonTintList);
         }

         if (this.hasButtonTintMode) {
            drawable.setTintMode(this.buttonTintMode);
         }

         // A stateful drawable must receive the view's current state, or it draws its default
         // state until the next state change.
         if (drawable.isStateful()) {
            drawable.setState(button.getDrawableState());
         }

         button.setButtonDrawable(drawable);
      }

   }

   public void applyCheckMarkTint() {
      TintableCheckedTextView checkedView = (TintableCheckedTextView)this.view;
      Drawable checkMarkDrawable = checkedView.getCheckMarkDrawable();
      if (checkMarkDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
         Drawable drawable = checkMarkDrawable.mutate();
         if (this.hasButtonTint) {
            drawable.setTintList(this.buttonTintList);
         }

         if (this.hasButtonTintMode) {
            drawable.setTintMode(this.buttonTintMode);
         }

         if (drawable.isStateful()) {
            drawable.setState(checkedView.getDrawableState());
         }

         checkedView.setCheckMarkDrawable(drawable);
      }

   }

   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      CompoundButton button = (CompoundButton)this.view;
      Context context = button.getContext();
      int[] styleable = StyleableAttributes.attrSetM;
      // The TypedArray lives in holder.secondary and must be recycled in the finally block,
      // whatever else happens.
      TaggedHolder3 holder = TaggedHolder3.obtainAttributes(context, attrs, styleable, defStyleAttr);
      TypedArray array = (TypedArray)holder.secondary;
      ContentInserter.saveAttributeData(button, button.getContext(), styleable, attrs, (TypedArray)holder.secondary, defStyleAttr);

      try {
         // index 1 is preferred; index 0 is only used when it is missing or fails to load
         buttonDrawableLoaded: {
            // A zero resource id at index 1, or a NotFoundException while loading it, falls
            // through to index 0.
            if (array.hasValue(1)) {
               int resourceId = array.getResourceId(1, 0);
               if (resourceId != 0) {
                  try {
                     button.setButtonDrawable(ChartConstants.getDrawable(button.getContext(), resourceId));
                     break buttonDrawableLoaded;
                  } catch (Resources.NotFoundException e) {
                  }
               }
            }

            if (array.hasValue(0)) {
               int resourceId = array.getResourceId(0, 0);
               if (resourceId != 0) {
                  // This load has no catch, so a NotFoundException here propagates after the
                  // attributes are recycled.
                  button.setButtonDrawable(ChartConstants.getDrawable(button.getContext(), resourceId));
               }
            }
         }

         if (array.hasValue(2)) {
            button.setButtonTintList(holder.getColorStateList(2));
         }

         if (array.hasValue(3)) {
            // -1 is read when index 3 has no int value, and parseTintMode is given null as its
            // fallback mode.
            button.setButtonTintMode(DrawableUtils.parseTintMode(array.getInt(3, -1), null));
         }
      } finally {
         holder.recycleAttributes();
      }

   }
}
