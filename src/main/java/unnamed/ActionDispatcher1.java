/*
 * Implements a single Function1 whose behaviour is fixed at construction by id, paired with a
 * callback. Each call casts the argument to the type that id expects and then does one of two
 * things: it passes the argument and callback to a Kotlin helper and returns that helper's result,
 * or it runs a short inline body and returns Unit or the built object. Both fields are final, so
 * one instance always takes the same branch. An argument of the wrong type for the id throws
 * ClassCastException before any work is done.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.sharescreen.SearchFieldKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaDashboardPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFolderPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDCreateUnderScreenKt;
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDChartViewKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDDefaultWorkspaceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher1 implements Function1 {
   /**
    * Selects the switch branch; values 0 to 28 have their own case and every other value falls to
    * the gallery default.
    */
   public final int id;
   /**
    * The callback that the chosen branch forwards to or invokes; it is never replaced after
    * construction.
    */
   public final Function1 param;

   public ActionDispatcher1(Function1 param, int id) {
      this.id = id;
      this.param = param;
   }

   public final Object invoke(Object arg) {
      int id = this.id;
      Function1 callback = this.param;
      Object result;
      switch (id) {
         case 0:
            result = SearchFieldKt.invokeWithSearchText((String)arg, callback);
            return result;
         case 1:
            result = ShareViewPresenter.notifyRemoveSuccess(callback, (ShareUrlPublishConfig)arg);
            return result;
         case 2:
            result = ShareViewPresenter.invokeBooleanCallback(callback, (Boolean)arg);
            return result;
         case 3: {
            // The range is unpacked from its packedValue, and a new FloatRange2 is built with the
            // end as the first argument and the start as the second, in that order.
            FloatRange range = (FloatRange)arg;
            float end = FloatRange.getEndInclusive(range.packedValue);
            float start = FloatRange.getStart(range.packedValue);
            callback.invoke(new FloatRange2(end, start));
            return Unit.INSTANCE;
         }
         case 4: {
            // The callback must return a RunSnapshot, or the cast fails. Its id is then applied to
            // the shared manager state.
            RunSnapshot snapshot = (RunSnapshot)callback.invoke((DefCloseRoot)arg);
            // The read of current, the copy with the new id and the write-back all happen under
            // SnapshotManager.lock, so other code that locks the same object cannot interleave
            // with this update.
            synchronized(SnapshotManager.lock) {
               SnapshotManager.current = SnapshotManager.current.withId(snapshot.getId());
            }

            result = snapshot;
            return result;
         }
         case 5: {
            Long value = (Long)arg;
            // Unboxing throws NullPointerException on a null argument, so the callback is never
            // reached with null.
            value.longValue();
            result = callback.invoke(value);
            return result;
         }
         case 6:
            result = ZDAskZiaActionEntriesKt.onSharedDetailsItemClick(callback, (ReportDraft)arg);
            return result;
         case 7:
            result = ZDAskZiaDashboardPickerDialogKt.notifyHeaderChange(callback, (DashboardPickerItem)arg);
            return result;
         case 8:
            result = ZDAskZiaFolderPickerDialogKt.emitSearchQuery((String)arg, callback);
            return result;
         case 9:
            result = ZDAskZiaFolderPickerDialogKt.emitLongValue((Long)arg, callback);
            return result;
         case 10:
            result = ZDAskZiaFolderPickerDialogKt.createDisposableEffect(callback, (VoiceRecognitionResult)arg);
            return result;
         case 11: {
            Context context = (Context)arg;
            // Throws NullPointerException on a null Context before any view is created.
            context.getClass();
            // Both -1 values are LinearLayout.LayoutParams.MATCH_PARENT, so the layout fills its
            // parent in width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            UpdatableLinearLayout layout = new UpdatableLinearLayout(context);
            layout.setLayoutParams(params);
            // Orientation 1 is LinearLayout.VERTICAL.
            layout.setOrientation(1);
            // The callback fills the new layout first, and only then is a layout pass requested,
            // so the pass sees the added children.
            callback.invoke(layout);
            layout.requestLayout();
            result = layout;
            return result;
         }
         case 12: {
            UpdatableLinearLayout layout = (UpdatableLinearLayout)arg;
            layout.getClass();
            // The layout is rebuilt only when it is flagged. The flag is cleared before the
            // callback runs, so the callback can set it again to request another rebuild.
            if (layout.needsUpdate) {
               layout.needsUpdate = false;
               callback.invoke(layout);
               layout.requestLayout();
            }

            result = Unit.INSTANCE;
            return result;
         }
         case 13:
            result = ZDAskZiaScreenKt.screenContentAction(callback, (SearchSource)arg);
            return result;
         case 14:
            result = ZDAskZiaScreenKt.screenSuggestionAction(callback, (SuggestionListItem)arg);
            return result;
         case 15:
            result = ZDAskZiaScreenKt.screenContentRowAction(callback, (Contact)arg);
            return result;
         // Cases 16 and 17 use the list item only for a null check and report a fixed value, false
         // for 16 and true for 17.
         case 16:
            ((ListItemData)arg).getClass();
            callback.invoke(Boolean.FALSE);
            result = Unit.INSTANCE;
            return result;
         case 17:
            ((ListItemData)arg).getClass();
            callback.invoke(Boolean.TRUE);
            result = Unit.INSTANCE;
            return result;
         case 18: {
            String text = (String)arg;
            // A null string throws here, so the callback only ever receives non-null text.
            text.getClass();
            callback.invoke(text);
            result = Unit.INSTANCE;
            return result;
         }
         case 19:
            result = ZDChartViewKt.invokeWithNull(callback, (ChartContainer)arg);
            return result;
         case 20:
            result = ZDChartViewKt.invokeWithChart(callback, (ChartContainer)arg);
            return result;
         case 21:
            result = ZDColorPickerKt.onNumberInputChanged((String)arg, callback);
            return result;
         case 22:
            result = ZDColorPickerKt.onHexSubmitted((String)arg, callback);
            return result;
         case 23:
            result = ZDColorPickerKt.onValueInputChanged((String)arg, callback);
            return result;
         case 24:
            result = ZDCreateUnderScreenKt.onSearchQueryChanged((String)arg, callback);
            return result;
         case 25:
            result = ZDCreateUnderScreenKt.onParentFolderSelected(callback, (Long)arg);
            return result;
         case 26:
            result = ZDCreateUnderScreenKt.onChevronClicked((Long)arg, callback);
            return result;
         case 27:
            result = ZDDefaultWorkspaceScreenKt.onWorkspaceItemClick((Long)arg, callback);
            return result;
         case 28:
            result = ZDDefaultWorkspaceScreenKt.onWorkspaceListClick((Long)arg, callback);
            return result;
         default:
            // Any id outside 0 to 28 reaches this branch and needs a GalleryItem argument.
            result = ZDGalleryDestinationContentKt.openSearchSampleAction(callback, (GalleryItem)arg);
            return result;
      }
   }
}
