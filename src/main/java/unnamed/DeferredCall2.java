/*
 * A zero-argument function object that stores an int and a one-argument callback and, when
 * invoked, hands that int to the callback, with the int field value choosing the branch. Branches
 * 1 and 2 delegate to the FullDateTimePickerKt helpers and return whatever they return. Every
 * other branch calls the callback directly and returns Unit.
 */
package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCall2 implements Function0 {
   public final int value;
   public final Function1 obj;
   public final int requestCode;

   /**
    * The argument order differs from the field order: the first parameter becomes requestCode, the
    * int passed to the callback, and the second becomes value, the branch selector.
    */
   public DeferredCall2(int selectedOption, int value, Function1 callback) {
      this.value = value;
      this.obj = callback;
      this.requestCode = selectedOption;
   }

   @Override
   public final Object invoke() {
      // Branches 0, 3 through 7 and default do the same thing. Only branches 1, 2 and 8 differ.
      switch (this.value) {
         case 0:
            this.obj.invoke(this.requestCode);
            return Unit.INSTANCE;
         case 1:
            // This branch returns the helper's result unchanged instead of Unit.
            return FullDateTimePickerKt.onDateSelected(this.obj, this.requestCode);
         case 2:
            return FullDateTimePickerKt.onTimeSelected(this.obj, this.requestCode);
         case 3:
            // SendAttachmentView's invokeRemoveCallback(onRemoveAttachment, index).
            this.obj.invoke(this.requestCode);
            return Unit.INSTANCE;
         case 4:
            // SendAttachmentView's invokeSelectCallback(selectAttachment, index).
            this.obj.invoke(this.requestCode);
            return Unit.INSTANCE;
         case 5:
            // The switcher's `{ onTabSelection(index) }`.
            this.obj.invoke(this.requestCode);
            return Unit.INSTANCE;
         case 6:
            this.obj.invoke(this.requestCode);
            return Unit.INSTANCE;
         case 7:
            this.obj.invoke(this.requestCode);
            return Unit.INSTANCE;
         case 8:
            // The drill info bar's `{ onBreadcrumbClick?.invoke(index) }`.
            if (this.obj != null) {
               this.obj.invoke(this.requestCode);
            }
            return Unit.INSTANCE;
         default:
            this.obj.invoke(this.requestCode);
            return Unit.INSTANCE;
      }
   }
}
