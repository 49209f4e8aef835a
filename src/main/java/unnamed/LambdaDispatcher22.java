/*
 * Packs many two-argument lambdas into one Function2 chosen by an integer kind. Kinds 0 to 15
 * forward a Composer and an Integer to composable singleton lambdas for the trash, filter,
 * workspace, map and special widget screens. Kinds 16 to 21 set one property on a layout node, 23
 * and 24 are header filters, 25 is the fold step that merges one coroutine context element into
 * another context, and the rest return a value unchanged, add context elements or ask
 * DashboardUtils whether an error type is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.common.DashboardUtils;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.dashboardView.new_.ComposableSingletons$ZDashMapViewKt;
import com.zoho.dashboards.dashboardView.new_.ComposableSingletons$ZDashSpecialWidgetKt;
import com.zoho.dashboards.settingView.trashViewComponents.ComposableSingletons$ZDTrashViewItemKt;
import com.zoho.dashboards.zdfeature.filter.ui.ComposableSingletons$ZDUserFilterKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ComposableSingletons$ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ComposableSingletons$ZDWorkspaceComponentsKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ComposableSingletons$ZDWorkspaceScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;

public final class LambdaDispatcher22 implements Function2 {
   /**
    * Fixed at construction; it selects the switch branch on every invoke call.
    */
   public final int kind;

   public LambdaDispatcher22(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The casts in each branch assume the caller passes arguments of the types that kind
      // expects; anything else throws ClassCastException.
      switch (this.kind) {
         case 0:
            return ComposableSingletons$ZDTrashScreenKt.trashScreenHeader((Composer)first, (Integer)second);
         case 1:
            return ComposableSingletons$ZDTrashScreenKt.trashScreenContent((Composer)first, (Integer)second);
         case 2:
            return ComposableSingletons$ZDTrashViewItemKt.trashViewItemContent((Composer)first, (Integer)second);
         case 3:
            return ComposableSingletons$ZDUserFilterKt.userFilterTitle((Composer)first, (Integer)second);
         case 4:
            return ComposableSingletons$ZDUserFilterKt.userFilterIcon((Composer)first, (Integer)second);
         case 5:
            return ComposableSingletons$ZDUserFilterKt.userFilterLabel((Composer)first, (Integer)second);
         case 6:
            return ComposableSingletons$ZDUserFilterKt.userFilterPlaceholder((Composer)first, (Integer)second);
         case 7:
            return ComposableSingletons$ZDUserFilterKt.userFilterDivider((Composer)first, (Integer)second);
         case 8:
            return ComposableSingletons$ZDUserFilterKt.userFilterContent((Composer)first, (Integer)second);
         case 9:
            return ComposableSingletons$ZDWorkspaceComponentsKt.workspaceComponentsContent((Composer)first, (Integer)second);
         case 10:
            return ComposableSingletons$ZDWorkspaceScreenKt.workspaceScreenHeader((Composer)first, (Integer)second);
         case 11:
            return ComposableSingletons$ZDWorkspaceScreenKt.workspaceScreenTitle((Composer)first, (Integer)second);
         case 12:
            return ComposableSingletons$ZDWorkspaceScreenKt.workspaceScreenIcon((Composer)first, (Integer)second);
         case 13:
            return ComposableSingletons$ZDWorkspaceScreenKt.workspaceScreenContent((Composer)first, (Integer)second);
         case 14:
            return ComposableSingletons$ZDashMapViewKt.mapViewContent((Composer)first, (Integer)second);
         case 15:
            return ComposableSingletons$ZDashSpecialWidgetKt.specialWidgetContent((Composer)first, (Integer)second);
         // Kinds 16 to 19 and 21 store the second argument on the node through its setter and
         // return Unit.
         case 16: {
            ConfigDefaults node = (ConfigDefaults)first;
            Modifier2 modifier = (Modifier2)second;
            ((CellValue)node).setModifier(modifier);
            return Unit.INSTANCE;
         }
         case 17: {
            ConfigDefaults node = (ConfigDefaults)first;
            DensityScale density = (DensityScale)second;
            ((CellValue)node).setDensity(density);
            return Unit.INSTANCE;
         }
         case 18: {
            ConfigDefaults node = (ConfigDefaults)first;
            ConstantsHolder2 constants = (ConstantsHolder2)second;
            ((CellValue)node).setConstants(constants);
            return Unit.INSTANCE;
         }
         case 19: {
            ConfigDefaults node = (ConfigDefaults)first;
            IntrinsicMeasurePolicy2 measurePolicy = (IntrinsicMeasurePolicy2)second;
            ((CellValue)node).setMeasurePolicy(measurePolicy);
            return Unit.INSTANCE;
         }
         case 20: {
            ConfigDefaults node = (ConfigDefaults)first;
            LayoutDirection layoutDirection = (LayoutDirection)second;
            CellValue cellValue = (CellValue)node;
            // An equal direction does nothing, so setting the same value repeatedly triggers no
            // relayout.
            if (cellValue.layoutDirection != layoutDirection) {
               cellValue.layoutDirection = layoutDirection;
               cellValue.invalidateLayout();
               // A node with a parent asks that parent to remeasure; a root node with no parent
               // invalidates its owning view instead.
               CellValue parent = cellValue.getParent();
               if (parent != null) {
                  parent.requestRemeasure();
               } else {
                  ZoomView2 view = cellValue.view;
                  if (view != null) {
                     ((ComposeView2)view).invalidate();
                  }
               }

               cellValue.remeasure();

               // Walks the modifier chain from head through next so every modifier node drops
               // state that depends on the old direction.
               for (androidx.compose.ui.Modifier.Node modifierNode = cellValue.rootNode.head; modifierNode != null; modifierNode = modifierNode.next) {
                  modifierNode.resetState();
               }
            }

            return Unit.INSTANCE;
         }
         case 21: {
            ConfigDefaults node = (ConfigDefaults)first;
            LocalState compositionLocals = (LocalState)second;
            ((CellValue)node).setCompositionLocals(compositionLocals);
            return Unit.INSTANCE;
         }
         case 22:
            return Unit.INSTANCE;
         case 23: {
            String name = (String)first;
            List ignoredHeaders = Defaults4.ignored;
            // Case-insensitive, so "content-length" gives false and "Content-Type" gives true;
            // every header except Content-Length passes.
            return !name.equalsIgnoreCase("Content-Length");
         }
         case 24: {
            String name = (String)first;
            List ignoredHeaders = Defaults4.ignored;
            return !name.equalsIgnoreCase("Content-Length");
         }
         // Result is the element placed after the accumulated context with any earlier element of
         // the same key removed, keeping a continuation interceptor last. Example: accumulated
         // [Job, Dispatcher] plus element Name removes nothing, finds Dispatcher as interceptor,
         // leaves [Job], and builds ((Job, Name), Dispatcher).
         case 25: {
            CoroutineContext accumulated = (CoroutineContext)first;
            CoroutineContext.Element element = (CoroutineContext.Element)second;
            CoroutineContext result = element;
            CoroutineContext removed = accumulated.minusKey(element.getKey());
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            // When removing the key leaves nothing, the element alone is the result.
            if (removed != empty) {
               // Keep the continuation interceptor at the end of the combined context.
               ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.$$INSTANCE;
               ContinuationInterceptor interceptor = (ContinuationInterceptor)removed.get(interceptorKey);
               if (interceptor == null) {
                  result = new CombinedContext(removed, element);
               } else {
                  CoroutineContext left = removed.minusKey(interceptorKey);
                  // When the interceptor was the only remaining element, the result is (element,
                  // interceptor).
                  if (left == empty) {
                     result = new CombinedContext(result, interceptor);
                  } else {
                     result = new CombinedContext(new CombinedContext(left, element), interceptor);
                  }
               }
            }
            return result;
         }
         case 26:
            // Returns the first argument unchanged and ignores the second.
            return (Boolean)first;
         case 27:
            return ((CoroutineContext)first).plus((CoroutineContext.Element)second);
         case 28:
            return ((CoroutineContext)first).plus((CoroutineContext.Element)second);
         default:
            // Any kind not listed above, including negative values, lands here.
            return DashboardUtils.ignoreErrorType((Boolean)first, (ErrorType)second);
      }
   }
}
