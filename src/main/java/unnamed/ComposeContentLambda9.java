/*
 * Captures the arguments of one of fourteen composable calls and replays that call later as a
 * two-argument function of a Composer and an int. Each constructor stores its values in the same
 * generic slots and fixes switchId, and invoke switches on that id to cast the slots back to the
 * parameter types of the chosen composable. Where an argument lands differs from constructor to
 * constructor, so a constructor and its case in invoke must be changed together. All fields are
 * final, so one instance replays the same captured values every time it is invoked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.comments.CommentViewActions;
import com.zoho.dashboards.comments.views.commentitem.CommentListItemKt;
import com.zoho.dashboards.comments.views.commentitem.CommentListItemState;
import com.zoho.dashboards.common.ZDWidgetTextCardKt;
import com.zoho.dashboards.components.ZDComposeWebViewKt;
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction;
import com.zoho.dashboards.shareview.views.AccessWithURLScreenKt;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingContentData;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardReportCardKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.DateRangeFieldsKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryDestination;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemFilterBarKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ComposeContentLambda9 implements Function2 {
    /**
     * Selects the branch in invoke. The typed constructors fix it at one of 3 to 12, while the two
     * generic constructors take it from the caller; any value without its own case falls to the
     * default text-card branch.
     */
    public final int switchId;
    /**
     * Slots arg1 to arg5 hold the captured values as Object and mean different things per
     * switchId; for id 12, for example, the RecentSearches value sits in arg5 and the TagRowConfig
     * in arg4.
     */
    public final Object arg4;
    public final Object arg3;
    public final Object arg5;
    public final Object arg2;
    public final Object arg1;
    /**
     * Passed to the composable as an int. For id 6 it holds the instanceKey and goes second; for
     * ids 3 and 11 it is OR-ed with 1 and run through UiUtils.spreadBits first.
     */
    public final int changed;
    /**
     * Second stored int, passed through unchanged in every branch; for id 6 it holds the
     * constructor's last int.
     */
    public final int changed1;
    /**
     * The one captured boolean, passed unchanged in every branch; its role depends on the id, such
     * as enabled, isSelected or isError.
     */
    public final boolean flag;

   /**
    * Id 3: onClick goes to arg5, colors to arg2, the Shape to arg3 and the Function2 to arg4, the
    * positions case 3 casts back.
    */
   public ComposeContentLambda9(Function0 onClick, Modifier2 modifier, boolean enabled, TextColors colors, androidx.compose.ui.graphics.Shape content, Function2 items, int i, int i2) {
      this.arg5 = onClick;
      this.arg1 = modifier;
      this.flag = enabled;
      this.arg2 = colors;
      this.arg3 = content;
      this.arg4 = items;
      this.changed = i;
      this.changed1 = i2;
      this.switchId = 3;
   }
   
   /**
    * Takes switchId from the caller with no type checks. A mismatch between the stored types and
    * the casts of the chosen case shows up only as a ClassCastException when invoke runs; note
    * that arg5 is taken before arg4.
    */
   public ComposeContentLambda9(Object arg1, Object arg2, boolean flag, Object arg3, Object arg5, Object arg4, int changed, int changed1, int switchId) {
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.flag = flag;
      this.arg3 = arg3;
      this.arg5 = arg5;
      this.arg4 = arg4;
      this.changed = changed;
      this.changed1 = changed1;
      this.switchId = switchId;
   }
   
   /**
    * Id 8: the destination goes to arg1 and the two callbacks to arg5 then arg4, the order case 8
    * reads them back.
    */
   public ComposeContentLambda9(ZDGalleryDestination destination, ZDGalleryScreenState state, SearchUiState searchState, Function1 onDestinationChange, Function1 onAppClick, boolean canCreateReport, int changed, int changed1) {
      this.switchId = 0x8;
      
      this.arg1 = destination;
      this.arg2 = state;
      this.arg3 = searchState;
      this.arg5 = onDestinationChange;
      this.arg4 = onAppClick;
      this.flag = canCreateReport;
      this.changed = changed;
      this.changed1 = changed1;
   }
   
   /**
    * Id 7: the item sits in arg2 and the modifier in arg1, because case 7 passes arg2 first.
    */
   public ComposeContentLambda9(KeyedValue item, Modifier2 modifier, boolean isSelected, Function1 onLongClick, Function1 onClick, Function1 onMenuClick, int changed, int changed1) {
      this.switchId = 0x7;
      
      this.arg2 = item;
      this.arg1 = modifier;
      this.flag = isSelected;
      this.arg3 = onLongClick;
      this.arg5 = onClick;
      this.arg4 = onMenuClick;
      this.changed = changed;
      this.changed1 = changed1;
   }
   
   /**
    * Id 6: the instanceKey is kept in changed and the trailing int in changed1, so case 6 can pass
    * the key as the second argument.
    */
   public ComposeContentLambda9(DashWebLayoutItemInfo item, int instanceKey, Modifier2 layoutProvider, DashboardCardTheme cachedProvider, ZDSpecialWidgetMeta containerScaleProvider, Function5 onScaleChange, boolean assetResolver, int changed) {
      this.switchId = 0x6;
      
      this.arg2 = item;
      this.changed = instanceKey;
      this.arg1 = layoutProvider;
      this.arg3 = cachedProvider;
      this.arg5 = containerScaleProvider;
      this.arg4 = onScaleChange;
      this.flag = assetResolver;
      this.changed1 = changed;
   }
   
   /**
    * Id 9: the boolean, which case 9 passes first, goes to flag; the Modifier2 goes to arg1 and
    * the three strings to arg2, arg3 and arg4.
    */
   public ComposeContentLambda9(boolean modifier, Function0 onClick, String onLongClick, Modifier2 onClick2, String customActionLabelProvider, String scaleProvider, int scaleDescriptionProvider, int centerCollapsedHeader) {
      this.flag = modifier;
      this.arg5 = onClick;
      this.arg2 = onLongClick;
      this.arg1 = onClick2;
      this.arg3 = customActionLabelProvider;
      this.arg4 = scaleProvider;
      this.changed = scaleDescriptionProvider;
      this.changed1 = centerCollapsedHeader;
      this.switchId = 9;
   }
   
   /**
    * Id 12: the RecentSearches value goes to arg5 and the TagRowConfig to arg4; case 12 passes
    * them second and after the two ints.
    */
   public ComposeContentLambda9(Modifier2 modifier, RecentSearches query, String trimmedValue, String recordId, boolean isSelected, int onFocusChanged, int styleProvider, TagRowConfig tooltipProvider, int labelProvider) {
      this.arg1 = modifier;
      this.arg5 = query;
      this.arg2 = trimmedValue;
      this.arg3 = recordId;
      this.flag = isSelected;
      this.changed = onFocusChanged;
      this.changed1 = styleProvider;
      this.arg4 = tooltipProvider;
      this.switchId = 12;
   }
   
   /**
    * Id 10: the three Function0 callbacks fill arg5, arg4 and arg3, which case 10 reads back in
    * that order as retry, login and sign-up.
    */
   public ComposeContentLambda9(Modifier2 modifier, ZDLoginLandingContentData data, boolean isError, Function0 onRetry, Function0 onLogin, Function0 onSignUp, int onFocusChanged, int styleProvider) {
      this.arg1 = modifier;
      this.arg2 = data;
      this.flag = isError;
      this.arg5 = onRetry;
      this.arg4 = onLogin;
      this.arg3 = onSignUp;
      this.changed = onFocusChanged;
      this.changed1 = styleProvider;
      this.switchId = 10;
   }
   
   /**
    * Id 5: the state goes to arg3 and the item to arg4, since case 5 passes arg3 first.
    */
   public ComposeContentLambda9(ApiResult state, SerializerHolder15 item, String error, Function0 onRetry, boolean scrollState, Modifier2 modifier, int onKeyEvent, int onFocusChanged) {
      this.arg3 = state;
      this.arg4 = item;
      this.arg2 = error;
      this.arg5 = onRetry;
      this.flag = scrollState;
      this.arg1 = modifier;
      this.changed = onKeyEvent;
      this.changed1 = onFocusChanged;
      this.switchId = 5;
   }
   
   /**
    * Id 4: the Integer is parked in arg5 and the Function1 in arg4; case 4 passes them third and
    * sixth.
    */
   public ComposeContentLambda9(Modifier2 modifier, String title, Integer rowCount, String error, boolean singleLine, Function1 height, int placeholder, int onFocusChanged) {
      this.switchId = 0x4;
      
      this.arg1 = modifier;
      this.arg2 = title;
      this.arg5 = rowCount;
      this.arg3 = error;
      this.flag = singleLine;
      this.arg4 = height;
      this.changed = placeholder;
      this.changed1 = onFocusChanged;
   }
   
   /**
    * Id 11: the menu list goes to arg3, the colors to arg4 and the String to arg2, matching the
    * order case 11 uses.
    */
   public ComposeContentLambda9(Modifier2 modifier, boolean isExpanded, Function0 onExpand, List menuItems, ContextMenuColors colors, String tooltipProvider, int border, int centeredColor) {
      this.switchId = 11;
      
      this.arg1 = modifier;
      this.flag = isExpanded;
      this.arg5 = onExpand;
      this.arg3 = menuItems;
      this.arg4 = colors;
      this.arg2 = tooltipProvider;
      this.changed = border;
      this.changed1 = centeredColor;
   }
   
   /**
    * Like the Object constructor, but it requires a Modifier2 for arg1 and Function values for
    * arg5 and arg4; the caller still picks switchId.
    */
   public ComposeContentLambda9(Modifier2 modifier, Object arg2, Object arg3, boolean flag, Function arg5, Function arg4, int changed, int changed1, int switchId) {
      this.arg1 = modifier;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.flag = flag;
      this.arg5 = arg5;
      this.arg4 = arg4;
      this.changed = changed;
      this.changed1 = changed1;
      this.switchId = switchId;
   }
   
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      Composer composer;
      int intValue;
      int updatedChanged;
      // Return value for the branches that do not return their call's result.
      Object invoke = Unit.INSTANCE;
      switch(this.switchId) {
         // Reached for any switchId outside 0 to 12, which only the generic constructors can
         // produce.
         default:
            
            // Here intValue is assigned inline while the Integer argument is unboxed.
            return ZDWidgetTextCardKt.ZDWidgetTextCard((Modifier2)this.arg1, (KpiWidget)this.arg2, this.flag, (TextCardVudAction)this.arg3, (ZDReportMeta)this.arg5, (ImageFetcher)this.arg4, this.changed, this.changed1, (Composer)arg1, intValue = ((Integer)arg2).intValue());
         case 0:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            return AccessWithURLScreenKt.AccessWithURLScreen((Modifier2)this.arg1, (String)this.arg2, (String)this.arg3, this.flag, (Function0)this.arg5, (Function0)this.arg4, this.changed, this.changed1, composer, intValue);
         case 1:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            return CommentListItemKt.CommentListItem((CommentListItemState)this.arg1, (CommentViewActions)this.arg2, this.flag, (Function2)this.arg3, (Function0)this.arg5, (List)this.arg4, this.changed, this.changed1, composer, intValue);
         case 2:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
            
            return DateRangeFieldsKt.DateRangeFields((Modifier2)this.arg1, (Double)this.arg2, (Double)this.arg3, this.flag, (Function1)this.arg5, (Function1)this.arg4, this.changed, this.changed1, composer, intValue);
         case 3:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
            // Sets bit 0 of the stored int and spreads it, then passes that in place of the raw
            // value; changed1 goes through unchanged. A stored 0, for example, is passed as
            // UiUtils.spreadBits(1).
            updatedChanged = UiUtils.spreadBits(this.changed | 1);
        
            ComposeWidgets.ExpandableSection((Function0)this.arg5, (Modifier2)this.arg1, this.flag, (TextColors)this.arg2, (androidx.compose.ui.graphics.Shape)this.arg3, (Function2)this.arg4, composer, updatedChanged, this.changed1);
            return invoke;
         case 4:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
            
            return PublishConfigurationsKt.PublishConfigurations((Modifier2)this.arg1, (String)this.arg2, (Integer)this.arg5, (String)this.arg3, this.flag, (Function1)this.arg4, this.changed, this.changed1, composer, intValue);
         case 5:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            return ZDAskZiaScreenKt.AskZiaScreenContent((ApiResult)this.arg3, (SerializerHolder15)this.arg4, (String)this.arg2, (Function0)this.arg5, this.flag, (Modifier2)this.arg1, this.changed, this.changed1, composer, intValue);
         case 6:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            // The key stored in changed goes second, and changed1 goes after the boolean.
            return ZDComposeWebViewKt.ZDComposeWebView((DashWebLayoutItemInfo)this.arg2, this.changed, (Modifier2)this.arg1, (DashboardCardTheme)this.arg3, (ZDSpecialWidgetMeta)this.arg5, (Function5)this.arg4, this.flag, this.changed1, composer, intValue);
         case 7:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            return ZDDashboardReportCardKt.ZDDashboardReportCard((KeyedValue)this.arg2, (Modifier2)this.arg1, this.flag, (Function1)this.arg3, (Function1)this.arg5, (Function1)this.arg4, this.changed, this.changed1, composer, intValue);
         case 8:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            return ZDGalleryDestinationContentKt.ZDGalleryDestinationContent((ZDGalleryDestination)this.arg1, (ZDGalleryScreenState)this.arg2, (SearchUiState)this.arg3, (Function1)this.arg5, (Function1)this.arg4, this.flag, this.changed, this.changed1, composer, intValue);
         case 9:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            return ZDItemFilterBarKt.ZDItemFilterBar(this.flag, (Function0)this.arg5, (String)this.arg2, (Modifier2)this.arg1, (String)this.arg3, (String)this.arg4, this.changed, this.changed1, composer, intValue);
         case 10:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            return ZDLoginLandingScreenKt.ZDLoginLandingScreen((Modifier2)this.arg1, (ZDLoginLandingContentData)this.arg2, this.flag, (Function0)this.arg5, (Function0)this.arg4, (Function0)this.arg3, this.changed, this.changed1, composer, intValue);
         case 11:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
            // Same transformation as case 3: bit 0 of changed is set and the value spread before
            // it is passed.
            updatedChanged = UiUtils.spreadBits(this.changed | 1);
            
            ZadUiComponents.renderContextMenu((Modifier2)this.arg1,
                    this.flag,
                    (Function0)this.arg5,
                    (List)this.arg3,
                    (ContextMenuColors)this.arg4,
                    (String)this.arg2,
                    composer,
                    updatedChanged,
                    this.changed1
            );
            return invoke;
         case 12:
            
            composer = (Composer)arg1;
            intValue = ((Integer)arg2).intValue();
        
            // Passes both stored ints as ordinary arguments and UiUtils.spreadBits(1) in the final
            // position.
            ZadUiComponents.renderTagFieldRow((Modifier2)this.arg1, (RecentSearches)this.arg5, (String)this.arg2, (String)this.arg3, this.flag, this.changed, this.changed1, (TagRowConfig)this.arg4, composer, UiUtils.spreadBits(1));
            return invoke;
      }
   }
}
