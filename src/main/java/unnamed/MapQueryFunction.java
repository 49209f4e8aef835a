/*
 * Function1 callback that receives a query result as a HashMap and passes it, with the stored
 * handler and overlay manager, to a static MapViewHandler method.
 */
package unnamed;

import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class MapQueryFunction implements Function1 {
   public final MapOverlayManager overlayManager;
   public final MapViewHandler handler;
   public final int kind;

   public MapQueryFunction(MapViewHandler handler, MapOverlayManager overlayManager, int kind) {
      this.kind = kind;
      this.handler = handler;
      this.overlayManager = overlayManager;
   }

   @Override
   public final Object invoke(Object result) {
      HashMap map = (HashMap)result;
      // Kind 0 applies the result and any other kind merges it. The argument must be a HashMap or
      // null, since the cast throws ClassCastException otherwise.
      switch (this.kind) {
         case 0:
            return MapViewHandler.applyQueryResult(this.handler, this.overlayManager, map);
         default:
            return MapViewHandler.mergeQueryResult(this.handler, this.overlayManager, map);
      }
   }
}
