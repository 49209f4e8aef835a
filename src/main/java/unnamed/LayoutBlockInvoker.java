/*
 * Function applied to a ContentDrawScope. It applies the start and end padding from the scope's
 * config, then either draws the layout for kind 3 or offsets the scope's anchor by the stored
 * config's offset. In both cases it then adds one draw command.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class LayoutBlockInvoker implements Function1 {
   public final int kind;
   public final ConstrainedLayoutReference config;

   public LayoutBlockInvoker(int kind, ConstrainedLayoutReference config) {
      this.kind = kind;
      this.config = config;
   }

   @Override
   public final Object invoke(Object receiver) {
      ContentDrawScope scope = (ContentDrawScope) receiver;
      // Padding comes from the scope's own config, not the stored one.
      ConstrainedLayoutReference scopeConfig = scope.config;
      DrawInsets.applyInsets(scope.start, scopeConfig.paddingStart, (float) 0.0f, 6);
      DrawInsets.applyInsets(scope.end, scopeConfig.paddingEnd, (float) 0.0f, 6);

      // Only kind 3 draws the layout; every other kind takes the offset path and reads
      // this.config, so config must be non-null then.
      if (this.kind == 3) {
         // Draw layout
         ContentDrawScope.drawLayout(scopeConfig, scope);
      } else {
         // Offset
         PointFactory.offsetPoint(scope.offsetAnchor, this.config.offset, 8.0f, 4);
      }

      // Runs after either branch, so every invocation appends exactly one command.
      NotificationHelper command = new NotificationHelper(new StyleApplier(1, 0), 15);
      scope.addDrawCommand(command);
      return Unit.INSTANCE;
   }
}
