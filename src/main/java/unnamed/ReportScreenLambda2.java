/*
 * A Compose lambda of (Composer, changed) that holds report-screen arguments and hands them on,
 * with its stored changedFlags, to ZDReportScreenKt. Variant 0 calls reportScreenContent and any
 * other variant calls reportScreenBody. Both branches cast the incoming composer and changed the
 * same way and differ only in the target.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ReportScreenLambda2 implements Function2 {
   public final int variant;
   public final boolean primaryFlag;
   public final DrillInfo2 drillInfo;
   public final boolean secondaryFlag;
   public final Function0 firstAction;
   public final Function0 secondAction;
   public final Function1 valueCallback;
   public final Function0 thirdAction;
   /**
    * Passed as its own argument beside the incoming changed value, not merged with it.
    */
   public final int changedFlags;

   /**
    * The variant is the last parameter and decides the target; any value but 0 renders the body.
    */
   public ReportScreenLambda2(boolean primaryFlag, DrillInfo2 drillInfo, boolean secondaryFlag, Function0 firstAction, Function0 secondAction, Function1 valueCallback, Function0 thirdAction, int changedFlags, int variant) {
      this.variant = variant;
      this.primaryFlag = primaryFlag;
      this.drillInfo = drillInfo;
      this.secondaryFlag = secondaryFlag;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.valueCallback = valueCallback;
      this.thirdAction = thirdAction;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // Unboxing the changed argument throws NullPointerException if it is null.
            int changed = (Integer) changedArg;
            return ZDReportScreenKt.reportScreenContent(this.primaryFlag, this.drillInfo, this.secondaryFlag, this.firstAction, this.secondAction, this.valueCallback, this.thirdAction, this.changedFlags, composer, changed);
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            return ZDReportScreenKt.reportScreenBody(this.primaryFlag, this.drillInfo, this.secondaryFlag, this.firstAction, this.secondAction, this.valueCallback, this.thirdAction, this.changedFlags, composer, changed);
         }
      }
   }
}
