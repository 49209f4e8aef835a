/*
 * Forwards every frame of a ValueAnimator to one of four funnel highlight handlers, chosen by
 * mode. For modes 0 to 2, extra is cast to IShape?, and for any other mode to
 * Ref.ObjectRef<DataPathShape?>. A caller must therefore pass the kind that matches its mode, or
 * the cast throws ClassCastException on the first frame.
 */
package unnamed

import android.animation.ValueAnimator
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.Funnel.DashboardsFunnelTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper
import kotlin.jvm.internal.Ref

public class DataPathAnimatorListener(
  public val shape: DataPathShape?,
  public val chart: ZChart?,
  public val extra: Any?,
  public val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
  /**
   * Takes the same values in a different argument order, with extra typed as IShape so that it
   * fits modes 0 to 2.
   */
  public constructor(
    shape: DataPathShape?,
    extra: IShape?,
    chart: ZChart?,
    mode: Int,
  ) : this(shape, chart, extra, mode)

  public override fun onAnimationUpdate(animation: ValueAnimator?) {
    when (mode) {
      0 -> DashboardInteractionHelper.onFunnelCustomHighlightAnimationUpdate(shape, chart, extra as
          IShape?, animation)
      1 -> DashboardInteractionHelper.onFunnelHighlightAnimationUpdate(shape, chart, extra as
          IShape?, animation)
      2 -> DashboardsFunnelTapHandler.onCustomHighlightFrame(shape, chart, extra as IShape?,
          animation)
      else -> DashboardsFunnelTapHandler.onHighlightFrame(shape, chart, extra as
          Ref.ObjectRef<DataPathShape?>, animation)
    }
  }
}
