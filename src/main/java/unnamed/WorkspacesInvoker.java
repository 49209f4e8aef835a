/*
 * Function1 adapter that forwards its argument, together with the stored properties,
 * DashboardDBHelper and callback, to one of two static DashboardDBHelper handlers chosen by id. Id
 * 0 calls handleWorkspacesListLoaded with the argument cast to List. Any other id calls
 * handleFavouritesListLoaded with the argument cast to WorkspacesListProperties.
 */
package unnamed;

import com.zoho.dashboards.dataModals.WorkspacesListProperties;
import com.zoho.dashboards.database.DashboardDBHelper;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkspacesInvoker implements Function1 {
   public final int id;
   public final WorkspacesListProperties properties;
   public final DashboardDBHelper helper;
   public final Function0 callback;

   public WorkspacesInvoker(WorkspacesListProperties properties, DashboardDBHelper helper, Function0 callback, int id) {
      this.id = id;
      this.properties = properties;
      this.helper = helper;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object argument) {
      int variant = this.id;
      Function0 onDone = this.callback;
      DashboardDBHelper dbHelper = this.helper;
      WorkspacesListProperties listProperties = this.properties;
      switch(variant) {
      case 0:
         // The handler's return value becomes invoke's result. An argument of the wrong type for
         // the id throws ClassCastException before the handler runs.
         return DashboardDBHelper.handleWorkspacesListLoaded(listProperties, dbHelper, onDone, (List)argument);
      default:
         return DashboardDBHelper.handleFavouritesListLoaded(listProperties, dbHelper, onDone, (WorkspacesListProperties)argument);
      }
   }
}
