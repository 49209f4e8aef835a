/*
 * Supplies a map fill layer and its GeoJSON source under ids numbered from a static counter, so
 * each instance names a distinct pair. getLayer and getSource build new objects on every call,
 * linked by the shared sourceId; getName returns the layer id.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;

public final class UniqueFillLayer implements MapLayerSource {
   // Shared counter that keeps layer and source ids unique.
   public static final AtomicLong counter = new AtomicLong(0L);
   public final String layerId;
   public final String sourceId;

   public UniqueFillLayer() {
      // incrementAndGet makes the first instance use 1 and gives concurrent constructors distinct
      // numbers; e.g. the third instance gets layer and source ids both ending in 3.
      long id = counter.incrementAndGet();
      this.layerId = ConcatHelper.prefixLong(id, "mapbox-android-fill-layer-");
      this.sourceId = ConcatHelper.prefixLong(id, "mapbox-android-fill-source-");
   }

   @Override
   public final String getName() {
      return this.layerId;
   }

   @Override
   public final Layer getLayer() {
      return new FillLayer(this.layerId, this.sourceId);
   }

   @Override
   public final GeoJsonSource getSource() {
      return new GeoJsonSource(this.sourceId);
   }
}
