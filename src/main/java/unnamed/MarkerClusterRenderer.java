/*
 * When a map style finishes loading, rebuilds a clustered marker display for one collection. Any
 * source with the collection id is removed, the icon is registered, and the markers become one
 * clustered GeoJSON source. An icon layer, one circle layer per cluster-size band and a
 * count-label layer are then added, all reading collectionId + "_source". clusterConfig supplies
 * the cluster radius and the parallel sizes and colors arrays, so colors needs at least as many
 * entries as sizes. If the icon cannot become a Bitmap, nothing is added and Preconditions.fail is
 * called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.expressions.Expression.ExpressionLiteral;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.LayoutPropertyValue;
import org.maplibre.android.style.layers.PaintPropertyValue;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonOptions;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Point;

public final class MarkerClusterRenderer implements Style.OnStyleLoaded {
   public final String collectionId;
   public final Drawable icon;
   public final ArrayList markers;
   public final BitmapSettings clusterConfig;

   public MarkerClusterRenderer(BitmapSettings clusterConfig, Drawable icon, String collectionId, ArrayList markers) {
      super();
      this.collectionId = collectionId;
      this.icon = icon;
      this.markers = markers;
      this.clusterConfig = clusterConfig;
   }

   @Override
   public final void onStyleLoaded(Style style) {
      List sources = style.getSources();

      // Any source whose id equals collectionId is removed before anything new is added.
      for (int index = 0; index < sources.size(); ++index) {
         if (((Source) sources.get(index)).getId().equals(this.collectionId)) {
            style.removeSource(this.collectionId);
         }
      }

      Bitmap bitmap = org.maplibre.android.utils.BitmapUtils.getBitmapFromDrawable(this.icon);
      if (bitmap != null) {
         // Registered under the fixed id that the marker SymbolLayer's icon-image refers to below.
         style.addImage("Custom-Marker-Icon", bitmap);
         ArrayList positions = new ArrayList<>();
         ArrayList<Feature> features = new ArrayList<>();

         // Each marker becomes a GeoJSON point, with longitude first as GeoJSON requires, tagged
         // with its marker id, the collection id and an object type.
         for (MapMarker marker : (ArrayList<MapMarker>) this.markers) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(marker.getLon(), marker.getLat()));
            feature.addStringProperty("zMarkerID", marker.getMarkerId());
            feature.addStringProperty("zMarkerCollectionID", this.collectionId);
            feature.addStringProperty("objType", "objType_Marker");
            features.add(feature);
            double lat = marker.getLat();
            double lon = marker.getLon();
            positions.add(new LatLng(lat, lon));
         }

         String sourceId = ReportUtils.concat(this.collectionId, "_source");
         FeatureCollection collection = FeatureCollection.fromFeatures(features);
         GeoJsonOptions options = new GeoJsonOptions();
         // The source merges nearby points into cluster features up to zoom 14, within
         // clusterConfig.radius; above that zoom, points are not clustered.
         options.put("cluster", Boolean.TRUE);
         options.put("clusterMaxZoom", 14);
         options.put("clusterRadius", this.clusterConfig.radius);
         style.addSource(new GeoJsonSource(sourceId, collection, options));
         int[] sizes = this.clusterConfig.sizes;
         String markerSourceId = ReportUtils.concat(this.collectionId, "_source");
         // This layer has no filter, so it draws the icon for every feature of the source, cluster
         // features included.
         Layer markerLayer = new SymbolLayer(this.collectionId, markerSourceId);
         markerLayer.setProperties(new LayoutPropertyValue("icon-image", "Custom-Marker-Icon"));
         style.addLayer(markerLayer);

         // Each index of sizes becomes one circle layer, coloured by colors at the same index.
         for (int index = 0; index < sizes.length; ++index) {
            // The index is part of the id, so each band's layer id is distinct within the
            // collection.
            String clusterLayerId = ReportUtils.concatWithInt(index, this.collectionId, "-cluster-");
            String clusterSourceId = ReportUtils.concat(this.collectionId, "_source");
            CircleLayer clusterLayer = new CircleLayer(clusterLayerId, clusterSourceId);
            // MapLibre's own colour-to-"rgba(r, g, b, a)" form (the copy's formatColorRgba is the same steps).
            String color = org.maplibre.android.utils.ColorUtils.colorToRgbaString(Color.parseColor(this.clusterConfig.colors[index]));
            PaintPropertyValue circleColor = new PaintPropertyValue("circle-color", color);
            // Every band uses the same circle radius of 24; only the colour differs.
            Float radius = 24.0F;
            clusterLayer.setProperties(circleColor, new PaintPropertyValue("circle-radius", radius));
            // point_count exists only on cluster features; to-number makes the comparisons
            // numeric.
            Expression[] countArguments = new Expression[]{Expression.get("point_count")};
            Expression pointCount = new Expression("to-number", countArguments);
            // The first band has only a lower bound; for example, sizes[0] = 100 takes clusters of
            // 100 points or more.
            if (index == 0) {
               ExpressionLiteral countKey = new ExpressionLiteral("point_count");
               Expression[] conditions = new Expression[2];
               // The has check keeps unclustered points out of every band.
               conditions[0] = new Expression("has", new Expression[]{countKey});
               Integer lowerBound = sizes[index];
               conditions[1] = new Expression(">=", new Expression[]{pointCount, new ExpressionLiteral(lowerBound)});
               // The layer's filter: all of the conditions.
               clusterLayer.setFilter(Expression.all(conditions));
            } else {
               ExpressionLiteral countKey = new ExpressionLiteral("point_count");
               Expression[] conditions = new Expression[3];
               conditions[0] = new Expression("has", new Expression[]{countKey});
               Integer lowerBound = sizes[index];
               conditions[1] = new Expression(">=", new Expression[]{pointCount, new ExpressionLiteral(lowerBound)});
               // The upper bound is the previous band's lower bound: with sizes {100, 50, 10},
               // band 1 covers 50 to 99 and band 2 covers 10 to 49, and clusters under 10 get no
               // circle.
               Integer upperBound = sizes[index - 1];
               conditions[2] = new Expression("<", new Expression[]{pointCount, new ExpressionLiteral(upperBound)});
               // The layer's filter: all of the conditions.
               clusterLayer.setFilter(Expression.all(conditions));
            }

            // Each band layer is added after the marker layer, so it is drawn above it.
            style.addLayer(clusterLayer);
         }

         String countLayerId = ReportUtils.concat(this.collectionId, "cluster_count");
         String countSourceId = ReportUtils.concat(this.collectionId, "_source");
         Layer countLayer = new SymbolLayer(countLayerId, countSourceId);
         // to-string turns the numeric point_count into the label text.
         Expression countText = new Expression("to-string", new Expression[]{Expression.get("point_count")});
         Float textSize = 12.0F;
         // Ignoring placement and allowing overlap keep each count shown even where labels
         // collide.
         countLayer.setProperties(new LayoutPropertyValue("text-field", countText), new LayoutPropertyValue("text-size", textSize), new PaintPropertyValue("text-color", ""), new LayoutPropertyValue("text-ignore-placement", Boolean.TRUE), new LayoutPropertyValue("text-allow-overlap", Boolean.TRUE), new LayoutPropertyValue("text-font", MapOverlayManager.DEFAULT_FONTS), new LayoutPropertyValue("text-anchor", "center"));
         // Added last, so the counts are drawn on top of the circles.
         style.addLayer(countLayer);
      } else {
         // Reached only when the drawable yields no Bitmap; no source or layer has been added at
         // this point.
         Preconditions.fail("Provided drawable couldn't be converted to a Bitmap.");
      }
   }
}
