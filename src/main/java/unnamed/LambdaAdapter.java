/*
 * One Function3 class stands in for four lambda bodies, picked by the int given to the
 * constructor; the captured object is cast to whatever that body needs. Body 0 renders an item
 * list inside a Compose group, and the other three pass the captured value and the three
 * arguments, cast, to static functions.
 */
package unnamed;

import com.zoho.dashboards.zdapp.notifications.ZDNotificationsInboxHostKt;
import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareApplyPermissionsScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class LambdaAdapter implements Function3 {
   /**
    * Only 0, 1 and 2 have their own branch; any other value runs the default branch.
    */
   public final int $arity;
   public final Object captured;

   public LambdaAdapter(Object captured, int arity) {
      this.$arity = arity;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object param1, Object param2, Object param3) {
      int variant = this.$arity;
      Object captured = this.captured;
      switch (variant) {
         case 0: {
            ArrayList items = (ArrayList) captured;
            ContentScope scope = (ContentScope) param1;
            Composer composer = (Composer) param2;
            int changed = (Integer) param3;
            // Throws NullPointerException if the scope is null; the scope is otherwise unused.
            scope.getClass();
            // True unless bits 0 and 4 of the flags read exactly 16, that is bit 4 set and bit 0
            // clear; together with bit 0 it lets the composer decide whether to run.
            boolean changedBits = (changed & 0x11) != 16;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            // Content is skipped when the composer reports nothing changed.
            if (composerImpl.shouldExecute(force, changedBits)) {
               ItemListContent.render(items, null, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1:
            return ZDNotificationsInboxHostKt.renderPreferencesDetail((ViewModelFactory2) captured, (Function0) param1, (Composer) param2, (Integer) param3);
         case 2:
            return ZDSettingsActivity.showDiscardChangesDialog$lambda$2((ZDSettingsActivity) captured, (Long) param1, (Long) param2, (Long) param3);
         default:
            return ZDShareApplyPermissionsScreenKt.UserAccessRow$lambda$10((SharedInfo) captured, (ContentScope) param1, (Composer) param2, (Integer) param3);
      }
   }
}
