/*
 * Applies accessibility semantics for a diagnostic insight to the SemanticsReceiver passed to
 * invoke. Variant 0 sets the values inline: a traversal order, the description as label, and a
 * click action that runs the stored action. Every other variant hands the same description, action
 * and receiver to applyDiagnosticSemantics.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class DiagnosticInsightsLambda implements Function1 {
   public final int variant;
   public final String description;
   public final Function0 action;

   public DiagnosticInsightsLambda(String description, Function0 action, int variant) {
      this.variant = variant;
      this.description = description;
      this.action = action;
   }

   @Override
   public final Object invoke(Object p1) {
      // The argument must be a SemanticsReceiver; anything else fails the cast.
      SemanticsReceiver receiver = (SemanticsReceiver)p1;
      switch (this.variant) {
         case 0: {
            AccessibilityKey key = AccessibilityKeys.ORDER;
            KProperty property = PropertyKeys.properties[11];
            // Stores 1.0 under the ORDER key, so this node's place in traversal order comes from
            // that value.
            Float value = 1.0F;
            receiver.set(key, value);
            PropertyKeys.setLabel(receiver, this.description);
            // Wraps the action in a DispatchingThunk with variant 8, so the click goes through
            // that thunk and not straight to the Function0.
            DispatchingThunk thunk = new DispatchingThunk(this.action, 8);
            receiver.set(AccessibilityActions.CLICK, new AccessibilityActionData(null, thunk));
            return Unit.INSTANCE;
         }
         default:
            return ZDDiagnosticInsightsContentKt.applyDiagnosticSemantics(this.description, this.action, receiver);
      }
   }
}
