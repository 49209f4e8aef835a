/*
 * An abstract property holder for one map marker: an id and coordinates are set at construction,
 * and the display, text, info-window and native-marker values change through plain setters. Unset
 * values keep their field defaults. Until set, getters return null for strings, icon and details,
 * 0 for the int sizes, and 1 for opacity, weight and icon size. No setter checks its input.
 */
package unnamed;

import org.json.JSONObject;
import com.zoho.maps.zmaps_bean.model.LabelOptions;
import com.zoho.maps.zmaps_bean.model.ZMarker.ZMarkerIconType;

public abstract class MapMarker {
   /**
    * Stored only together with iconType through setIcon, so the two are replaced as a pair.
    */
   private Object icon;
   private ZMarkerIconType iconType;
   private JSONObject markerDetailsJSON;
   private LabelOptions markerLabelOptions;
   private int markerSize;
   private String markerText;
   private String markerTextColor;
   private int markerTextSize;
   /**
    * Handed in and read back as is through setNativeMarker and getNativeMarker.
    */
   private Object zmarker;
   private String markerId;
   /**
    * The constructor and setters accept any double, including out-of-range or NaN values.
    */
   private double lat;
   private double lon;
   private String iconColor = null;
   private String title = null;
   private String snippet = null;
   /**
    * Rotation starts at 0 and opacity at 1, and neither is clamped on set.
    */
   private float rotation = 0.0F;
   private float opacity = 1.0F;
   private double markerWeight = 1.0D;
   /**
    * Starts at 0 and is stored as given.
    */
   private int customInfoWindow = 0;
   /**
    * Read by isInfoWindowShown and written by showInfoWindow; starts false.
    */
   private boolean showInfowWindow = false;
   private boolean askDynamicInfoWindow = false;
   private float iconSize = 1.0F;

   /**
    * Only the id and position are required; the remaining fields keep their defaults until set.
    */
   public MapMarker(String markerId, double lat, double lon) {
      this.markerId = markerId;
      this.lat = lat;
      this.lon = lon;
   }

   public void askDynamicInfoWindow(boolean askDynamicInfoWindow) {
      this.askDynamicInfoWindow = askDynamicInfoWindow;
   }

   public int getCustomInfoWindow() {
      return this.customInfoWindow;
   }

   public Object getIcon() {
      return this.icon;
   }

   public String getIconColor() {
      return this.iconColor;
   }

   public float getIconSize() {
      return this.iconSize;
   }

   public ZMarkerIconType getIconType() {
      return this.iconType;
   }

   public double getLat() {
      return this.lat;
   }

   public double getLon() {
      return this.lon;
   }

   /**
    * Returns the stored JSONObject itself, so changes made through it affect this marker.
    */
   public JSONObject getMarkerDetailsJSON() {
      return this.markerDetailsJSON;
   }

   public String getMarkerId() {
      return this.markerId;
   }

   public LabelOptions getMarkerLabelOptions() {
      return null;
   }

   public int getMarkerSize() {
      return this.markerSize;
   }

   public String getMarkerText() {
      return this.markerText;
   }

   public String getMarkerTextColor() {
      return this.markerTextColor;
   }

   public int getMarkerTextSize() {
      return this.markerTextSize;
   }

   public double getMarkerWeight() {
      return this.markerWeight;
   }

   public Object getNativeMarker() {
      return this.zmarker;
   }

   public float getOpacity() {
      return this.opacity;
   }

   public float getRotation() {
      return this.rotation;
   }

   public String getSnippet() {
      return this.snippet;
   }

   public String getTitle() {
      return this.title;
   }

   public boolean isInfoWindowShown() {
      return this.showInfowWindow;
   }

   public void setCustomInfoWindow(int customInfoWindow) {
      this.customInfoWindow = customInfoWindow;
   }

   /**
    * Setting an icon always sets its type too, even when either is null.
    */
   public void setIcon(Object icon, ZMarkerIconType iconType) {
      this.icon = icon;
      this.iconType = iconType;
   }

   public void setIconColor(String iconColor) {
      this.iconColor = iconColor;
   }

   public void setIconSize(float iconSize) {
      this.iconSize = iconSize;
   }

   public void setLat(double lat) {
      this.lat = lat;
   }

   public void setLon(double lon) {
      this.lon = lon;
   }

   public void setMarkerDetailsJSON(JSONObject markerDetailsJSON) {
      this.markerDetailsJSON = markerDetailsJSON;
   }

   public void setMarkerId(String markerId) {
      this.markerId = markerId;
   }

   public void setMarkerLabelOptions(LabelOptions options) {
   }

   public void setMarkerSize(int markerSize) {
      this.markerSize = markerSize;
   }

   public void setMarkerText(String markerText) {
      this.markerText = markerText;
   }

   public void setMarkerTextColor(String markerTextColor) {
      this.markerTextColor = markerTextColor;
   }

   public void setMarkerTextSize(int markerTextSize) {
      this.markerTextSize = markerTextSize;
   }

   public void setMarkerWeight(double markerWeight) {
      this.markerWeight = markerWeight;
   }

   public void setNativeMarker(Object zmarker) {
      this.zmarker = zmarker;
   }

   public void setOpacity(float opacity) {
      this.opacity = opacity;
   }

   public void setRotation(float rotation) {
      this.rotation = rotation;
   }

   public void setSnippet(String snippet) {
      this.snippet = snippet;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   /**
    * A null Boolean fails with NullPointerException on unboxing, since the field is a primitive.
    */
   public void showInfoWindow(Boolean showInfowWindow) {
      this.showInfowWindow = showInfowWindow;
   }
}
