/*
 * Layout callback that constrains a scope between two references. Its top sits 8 below
 * firstSpacing's bottom, its start and end align to the parent with no margin, and its bottom sits
 * 5 from secondSpacing's top. Its width is set through a NotificationHelper built from
 * DrawDefaults.DEFAULT.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class PaddingLambda implements Function1 {
  public final int switchId;

  public final ConstrainedLayoutReference firstSpacing;

  public final ConstrainedLayoutReference secondSpacing;

  public PaddingLambda(ConstrainedLayoutReference firstSpacing, ConstrainedLayoutReference secondSpacing, final int switchId) {
    this.switchId = switchId;
    this.firstSpacing = firstSpacing;
    this.secondSpacing = secondSpacing;
  }

  @Override
  public Object invoke(Object arg) {
    int switchId = this.switchId;
    Unit unit = Unit.INSTANCE;
    ConstrainedLayoutReference secondSpacing = this.secondSpacing;
    ConstrainedLayoutReference firstSpacing = this.firstSpacing;

    // Both branches run the same steps, so switchId does not change the result.
    switch (switchId) {
      case 0: {
        ContentDrawScope scope = (ContentDrawScope) arg;
        // A null argument throws NullPointerException before any constraint is set.
        scope.getClass();
        // Edit both branches together to keep the cases alike.
        PointFactory.linkTo(scope.top, firstSpacing.bottom, 8.0F, 4);
        DrawInsets.linkTo(scope.start, scope.parent.start, 0.0F, 6);
        DrawInsets.linkTo(scope.end, scope.parent.end, 0.0F, 6);
        PointFactory.linkTo(scope.bottom, secondSpacing.top, 5.0F, 4);
        scope.setWidth(new NotificationHelper(DrawDefaults.DEFAULT, 15));
        return unit;
      }
      default: {
        ContentDrawScope scope = (ContentDrawScope) arg;
        scope.getClass();
        PointFactory.linkTo(scope.top, firstSpacing.bottom, 8.0F, 4);
        DrawInsets.linkTo(scope.start, scope.parent.start, 0.0F, 6);
        DrawInsets.linkTo(scope.end, scope.parent.end, 0.0F, 6);
        PointFactory.linkTo(scope.bottom, secondSpacing.top, 5.0F, 4);
        scope.setWidth(new NotificationHelper(DrawDefaults.DEFAULT, 15));
        return unit;
      }
    }
  }
}
