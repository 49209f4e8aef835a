/*
 * Holds the arguments of one composable call and replays it when Compose calls invoke with a
 * Composer and a changed-flags value. The kind chosen at construction selects the target: kinds 0
 * to 17 each have their own call, and any other value selects a nineteenth. Each constructor files
 * its arguments into five generic Object slots plus two ints. invoke casts the slots back in the
 * order its branch expects. The slot an argument lands in differs per constructor, so a
 * constructor and the kind it gets must agree with the casts in the matching branch, or invoke
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.ZDMultiSelectChipsKt;
import com.zoho.dashboards.shareview.SharedViewType;
import com.zoho.dashboards.shareview.views.PublishConfigurationState;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsInboxHostKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.DashboardGridKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterSectionKt;
import com.zoho.dashboards.zdfeature.filter.ui.ZDUserFilterDensity;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemInfoPopoverKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDCreateUnderScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationShellsKt;
import com.zoho.dashboards.zdfeature.reports.chart.scrollbar.ZDChartScrollBarKt;
import com.zoho.dashboards.zdfeature.reports.chart.scrollbar.ZDChartScrollWindow;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDPivotDataBarSettingsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDPivotSparkLineSettingsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportComponentsKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareContactsProviderScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareContactsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnScope;

// Captured arguments of a composable call; which slot holds what depends on kind.
public final class ComposeLambda5 implements Function2 {
   /**
    * Branch selector for invoke. Values 0 to 17 have their own case, and every other value,
    * negatives included, reaches the default branch, the share-contacts screen.
    */
   public final int kind;
   /**
    * The five Object slots have no fixed meaning; each constructor decides what it stores where,
    * and the branch of its kind reads them back by cast.
    */
   public final Object fifthValue;
   public final Object firstValue;
   /**
    * For most kinds, firstInt and secondInt are forwarded unchanged to the target. Kinds 0 and 5
    * OR 1 into firstInt and pass it through UiUtils.spreadBits. Kind 4 instead passes firstInt as
    * a plain argument and ORs 1 into secondInt.
    */
   public final int firstInt;
   public final int secondInt;
   public final Object fourthValue;
   public final Object secondValue;
   public final Object thirdValue;

   /**
    * Fixes kind 2, the filter section. The modifier goes to the fourth slot, the ApiResult to the
    * first, the density to the second, the Function1 to the fifth and the Function2 to the third,
    * matching the casts in case 2.
    */
   public ComposeLambda5(Modifier modifier3, ApiResult apiResult, ZDUserFilterDensity zDUserFilterDensity, Function1 function1, Function2 function2, int firstInt, int secondInt) {
      this.kind = 2;
      this.fourthValue = modifier3;
      this.firstValue = apiResult;
      this.secondValue = zDUserFilterDensity;
      this.fifthValue = function1;
      this.thirdValue = function2;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Takes kind from the caller and stores the three Objects in the slots they are named after,
    * with the Function1 in the fifth slot. This layout fits the casts of kinds 11 and 17: a String
    * and two Lists, or a share state, a provider type and a Function0.
    */
   public ComposeLambda5(Modifier modifier3, Object first, Object second, Object third, Function1 function1, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.fourthValue = modifier3;
      this.firstValue = first;
      this.secondValue = second;
      this.thirdValue = third;
      this.fifthValue = function1;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Caller-chosen kind with a crossed layout: the first Object goes to secondValue, the second to
    * thirdValue and the last Function1 to firstValue. Case 3 and the default branch read this
    * shape; for kind 3 that is a publish state, a shared view type and two callbacks.
    */
   public ComposeLambda5(Modifier modifier3, Object first, Function1 function1, Object second, Function1 function11, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.fourthValue = modifier3;
      this.secondValue = first;
      this.fifthValue = function1;
      this.thirdValue = second;
      this.firstValue = function11;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Caller-chosen kind for calls that lead with a modifier and a String. The String lands in
    * fifthValue and the Function0 in thirdValue, as cases 5, 10 and 12 expect. The two Objects
    * fill the first and second slots, so for kind 12 both must be Strings, and for kind 10 the
    * second must be a Function0.
    */
   public ComposeLambda5(Modifier modifier3, String str, Object first, Object second, Function0 function0, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.fourthValue = modifier3;
      this.fifthValue = str;
      this.firstValue = first;
      this.secondValue = second;
      this.thirdValue = function0;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Caller-chosen kind for the pivot settings branches 14 and 15, which read the slots in
    * constructor order. The style is cast to DataBarStyle for kind 14 and to SparkLineStyle for
    * kind 15. It must be of the type that matches the kind, or invoke throws ClassCastException.
    */
   public ComposeLambda5(ColumnScope insightsContext, ZDVisualSettingsViewModel zDVisualSettingsViewModel, PivotVisualStyle pivotVisualStyle, List list, Function1 function1, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.firstValue = insightsContext;
      this.secondValue = zDVisualSettingsViewModel;
      this.thirdValue = pivotVisualStyle;
      this.fourthValue = list;
      this.fifthValue = function1;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 8, the chart scroll bar. The scroll window sits in fifthValue, the first Function2
    * in firstValue and the second Function2 in thirdValue.
    */
   public ComposeLambda5(ZDChartScrollWindow zDChartScrollWindow, Function2 function2, Modifier modifier3, Function0 function0, Function2 function3, int firstInt, int secondInt) {
      this.kind = 8;
      this.fifthValue = zDChartScrollWindow;
      this.firstValue = function2;
      this.fourthValue = modifier3;
      this.secondValue = function0;
      this.thirdValue = function3;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 7. The two ApiResult values keep their argument order in secondValue and
    * thirdValue, and the modifier, passed last here, is stored in fourthValue.
    */
   public ComposeLambda5(String str, ApiResult apiResult, ApiResult apiResult1, Function1 function1, Modifier modifier3, int firstInt, int secondInt) {
      this.kind = 7;
      this.firstValue = str;
      this.secondValue = apiResult;
      this.thirdValue = apiResult1;
      this.fifthValue = function1;
      this.fourthValue = modifier3;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 16, the top bar. The String is kept in fifthValue, the three Function0 callbacks
    * fill slots one to three in argument order, and the Function2 goes to fourthValue.
    */
   public ComposeLambda5(String str, Function0 function0, Function0 function1, Function0 function2, Function2 function3, int firstInt, int secondInt) {
      this.kind = 16;
      this.fifthValue = str;
      this.firstValue = function0;
      this.secondValue = function1;
      this.thirdValue = function2;
      this.fourthValue = function3;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 4, the time picker column. Unlike the other kinds, firstInt here is a real
    * argument, placed second in the call, so secondInt alone carries the flags that invoke
    * adjusts.
    */
   public ComposeLambda5(List list, int firstInt, Function1 function1, PickerSettings pickerSettings, String str, String str1, int secondInt) {
      this.kind = 4;
      this.firstValue = list;
      this.firstInt = firstInt;
      this.fifthValue = function1;
      this.secondValue = pickerSettings;
      this.thirdValue = str;
      this.fourthValue = str1;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 1, the dashboard grid. The List goes to thirdValue, and the three Function1
    * callbacks go to the fifth, first and second slots in argument order; case 1 reads them back
    * in that same order.
    */
   public ComposeLambda5(List list, Modifier modifier3, Function1 function1, Function1 function11, Function1 function2, int firstInt, int secondInt) {
      this.kind = 1;
      this.thirdValue = list;
      this.fourthValue = modifier3;
      this.fifthValue = function1;
      this.firstValue = function11;
      this.secondValue = function2;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 6, the markdown feedback content. The List is kept in secondValue, the feedback
    * response in thirdValue and the modifier in fourthValue.
    */
   public ComposeLambda5(List list, FeedbackResponse feedbackResponse, Function1 function1, Function1 function11, Modifier modifier3, int firstInt, int secondInt) {
      this.kind = 6;
      this.secondValue = list;
      this.thirdValue = feedbackResponse;
      this.fifthValue = function1;
      this.firstValue = function11;
      this.fourthValue = modifier3;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 13, the inbox host. The five functions are spread over the first, fifth, second,
    * third and fourth slots, and case 13 reads them back in that order.
    */
   public ComposeLambda5(Function0 function0, Function1 function1, Function2 function2, Function3 function3, Function3 function31, int firstInt, int secondInt) {
      this.kind = 13;
      this.firstValue = function0;
      this.fifthValue = function1;
      this.secondValue = function2;
      this.thirdValue = function3;
      this.fourthValue = function31;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 0. The first Function1 lands in fifthValue and the other three in slots one to
    * three; case 0 hands them to FunctionBase.renderContent in that order.
    */
   public ComposeLambda5(Function1 function1, Modifier modifier3, Function1 function11, Function1 function2, Function1 function3, int firstInt, int secondInt) {
      this.kind = 0;
      this.fifthValue = function1;
      this.fourthValue = modifier3;
      this.firstValue = function11;
      this.secondValue = function2;
      this.thirdValue = function3;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 9, the create-under screen. The folder picker state goes to firstValue, the
    * Function0 to secondValue and the intrinsic size source to thirdValue.
    */
   public ComposeLambda5(FolderPickerState folderPickerState, Function1 function1, Function0 function0, Modifier modifier3, IntrinsicSizeSource intrinsicSizeSource, int firstInt, int secondInt) {
      this.kind = 9;
      this.firstValue = folderPickerState;
      this.fifthValue = function1;
      this.secondValue = function0;
      this.fourthValue = modifier3;
      this.thirdValue = intrinsicSizeSource;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Replays the stored call for the current kind, with composer cast to Composer. Kinds 0, 4 and
    * 5 call targets whose result is not used, return Unit and ignore changed. Every other branch
    * returns the target's result and unboxes changed to an int, so there changed must be a
    * non-null Integer.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      int firstInt = this.firstInt;
      Unit unit = Unit.INSTANCE;
      Object firstValue = this.firstValue;
      Object thirdValue = this.thirdValue;
      Object fifthValue = this.fifthValue;
      Object secondValue = this.secondValue;
      Object fourthValue = this.fourthValue;
      switch (kind) {
         case 0:
            FunctionBase.renderContent(
               (Function1)fifthValue,
               (Modifier)fourthValue,
               (Function1)firstValue,
               (Function1)secondValue,
               (Function1)thirdValue,
               (Composer)composer,
               UiUtils.spreadBits(firstInt | 1),
               this.secondInt
            );
            return unit;
         case 1:
            // The List comes from thirdValue even though it is the target's first argument;
            // storage order and call order differ.
            return DashboardGridKt.redrawDashboardGrid(
               (List)thirdValue,
               (Modifier)fourthValue,
               (Function1)fifthValue,
               (Function1)firstValue,
               (Function1)secondValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 2:
            return FilterSectionKt.renderFilterSectionContent(
               (Modifier)fourthValue,
               (ApiResult)firstValue,
               (ZDUserFilterDensity)secondValue,
               (Function1)fifthValue,
               (Function2)thirdValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 3:
            // Kind 3 reads its two Function1 values from fifthValue and firstValue, which is the
            // storage the crossed-layout constructor produces.
            return PublishConfigurationsKt.showSettings(
               (Modifier)fourthValue,
               (PublishConfigurationState)secondValue,
               (Function1)fifthValue,
               (SharedViewType)thirdValue,
               (Function1)firstValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 4:
            // Here firstInt is the picker's own argument. secondInt, with its low bit set, is the
            // value run through UiUtils.spreadBits, and no separate second int is passed.
            AppUtils.TimePickerColumn(
               (List)firstValue,
               firstInt,
               (Function1)fifthValue,
               (PickerSettings)secondValue,
               (String)thirdValue,
               (String)fourthValue,
               (Composer)composer,
               UiUtils.spreadBits(this.secondInt | 1)
            );
            return unit;
         case 5:
            NetworkUtils.showUploadStatus(
               (Modifier)fourthValue,
               (String)fifthValue,
               (UploadStatus)firstValue,
               (UploadProgress)secondValue,
               (Function0)thirdValue,
               (Composer)composer,
               UiUtils.spreadBits(firstInt | 1),
               this.secondInt
            );
            return unit;
         case 6:
            return ZDAskZiaMarkdownRendererKt.markdownFeedbackContent(
               (List)secondValue,
               (FeedbackResponse)thirdValue,
               (Function1)fifthValue,
               (Function1)firstValue,
               (Modifier)fourthValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 7:
            return ZDAskZiaScreenKt.conversationInitialViewContent(
               (String)firstValue,
               (ApiResult)secondValue,
               (ApiResult)thirdValue,
               (Function1)fifthValue,
               (Modifier)fourthValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 8:
            return ZDChartScrollBarKt.scrollBarContent(
               (ZDChartScrollWindow)fifthValue,
               (Function2)firstValue,
               (Modifier)fourthValue,
               (Function0)secondValue,
               (Function2)thirdValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 9:
            return ZDCreateUnderScreenKt.invokeZDCreateUnderContent(
               (FolderPickerState)firstValue,
               (Function1)fifthValue,
               (Function0)secondValue,
               (Modifier)fourthValue,
               (IntrinsicSizeSource)thirdValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 10:
            return ZDItemInfoPopoverKt.popoverComposable(
               (Modifier)fourthValue,
               (String)fifthValue,
               (ItemInfoDetails)firstValue,
               (Function0)secondValue,
               (Function0)thirdValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 11:
            return ZDMultiSelectChipsKt.renderZDMultiSelectChips(
               (Modifier)fourthValue,
               (String)firstValue,
               (List)secondValue,
               (List)thirdValue,
               (Function1)fifthValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 12:
            return ZDNotificationShellsKt.invokeErrorShell(
               (Modifier)fourthValue,
               (String)fifthValue,
               (String)firstValue,
               (String)secondValue,
               (Function0)thirdValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 13:
            return ZDNotificationsInboxHostKt.renderInboxSwap(
               (Function0)firstValue,
               (Function1)fifthValue,
               (Function2)secondValue,
               (Function3)thirdValue,
               (Function3)fourthValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 14:
            return ZDPivotDataBarSettingsKt.pivotDataBarSettingsRestart(
               (ColumnScope)firstValue,
               (ZDVisualSettingsViewModel)secondValue,
               (DataBarStyle)thirdValue,
               (List)fourthValue,
               (Function1)fifthValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 15:
            return ZDPivotSparkLineSettingsKt.showPivotSparkLineSettings(
               (ColumnScope)firstValue,
               (ZDVisualSettingsViewModel)secondValue,
               (SparkLineStyle)thirdValue,
               (List)fourthValue,
               (Function1)fifthValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 16:
            return ZDReportComponentsKt.recomposeTopBar(
               (String)fifthValue,
               (Function0)firstValue,
               (Function0)secondValue,
               (Function0)thirdValue,
               (Function2)fourthValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         case 17:
            return ZDShareContactsProviderScreenKt.screenRestart(
               (Modifier)fourthValue,
               (ShareScreenState)firstValue,
               (ProviderType)secondValue,
               (Function0)thirdValue,
               (Function1)fifthValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
         // Reached by kind 18 and by any value outside 0 to 17. It reads the layout of the
         // constructor that stores its last Function1 in firstValue.
         default:
            return ZDShareContactsScreenKt.renderZDShareContactsScreen(
               (Modifier)fourthValue,
               (ShareScreenState)secondValue,
               (Function1)fifthValue,
               (Function0)thirdValue,
               (Function1)firstValue,
               firstInt,
               this.secondInt,
               (Composer)composer,
               (int)((Integer)changed)
            );
      }
   }
}
