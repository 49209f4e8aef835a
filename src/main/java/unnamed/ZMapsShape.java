/*
 * Represents a map shape: its id, type and styling, plus geometry held either as a Location list
 * or as an encoded polyline string. It also keeps circle, rectangle and endpoint values, opaque
 * native map objects and a GeoJSON object. The constructor tags the GeoJSON's feature properties
 * with the shape id through setGeoJSON. The two getAs methods convert between the coordinate forms
 * on demand without storing the result. The other members only store and return values.
 */
package unnamed;

import android.graphics.Color;
import android.location.Location;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.geojson.Point;
import org.maplibre.geojson.utils.PolylineUtils;

/**
 * Base class for a shape drawn on the map, backed by its GeoJSON.
 */

public abstract class ZMapsShape
{
    /**
     * Used only by the error log in setGeoJSON.
     */
    private static final String TAG = "TAG-ZMapsShape";

    /**
     * {@link #zMapsShapeID} Id of the ZMapsShape
     * {@link #encodedCoordinates} Encoded polyline string of the shape coordinates
     * {@link #coordinatesArray} Array of Location objects containing shape coordinates
     * {@link #polylineOrPolygon} Native polyline or polygon object of the shape
     * {@link #zMapsShapeType} ZMaps Shape type
     * {@link #strokeWidth} Width of the figure drawn on map
     * {@link #strokeColor} Stroke color of the figure drawn
     * {@link #fillColor} Fill color of the figure drawn
     * {@link #opacity} Opacity of the figure drawn
     * {@link #fill} Flag to check if the shape drawn is to be filled
     * {@link #geoUtil} Decoder for the encoded coordinates
     * {@link #lat} Latitude of the shape
     * {@link #lon} Longitude of the shape
     * {@link #radius} Radius of the shape
     */
    private String zMapsShapeID;
    private ShapeType zMapsShapeType;
    private String encodedCoordinates = null;
    private ArrayList<Location> coordinatesArray;
    private Object polylineOrPolygon;
    /**
     * These two, and polylineOrPolygon, are untyped and only stored and returned here, so their
     * type depends on whoever sets them.
     */
    private Object zMapsLine;
    private Object zMapsFill;
    private float strokeWidth = 5.0F;
    private int strokeColor = Color.BLUE;
    private int fillColor = 0;
    private int opacity = 1;
    private boolean fill = true;
    private PolylineDecoder geoUtil;
    private double lat;
    private double lon;
    private double radius;

    /**
     * The length, breadth and from/to coordinates are only set and read through their accessors;
     * nothing in this class uses them.
     */
    private double length;
    private double breadth;
    private double fromLat;
    private double fromLon;
    private double toLat;
    private double toLon;

    /**
     * Holds the object last accepted by setGeoJSON. It stays null if the constructor's input
     * failed to parse.
     */
    private JSONObject geoJSON;

    public ZMapsShape(String zMapsShapeID, ShapeType zMapsShapeType, JSONObject geoJSON)
    {
        this.geoUtil = new PolylineDecoder();
        this.zMapsShapeID = zMapsShapeID;
        this.zMapsShapeType = zMapsShapeType;
        // The id must be assigned before this call, because setGeoJSON writes this.zMapsShapeID
        // into each feature's properties. Called earlier, it would write null.
        this.setGeoJSON(geoJSON);
        // Replaces the field's default of 0, so a new shape always starts with this fill color.
        this.fillColor = Color.parseColor("#3F2A14");


    }

    public List<Location> getAsCoordinatesArray()
    {
        // A stored Location list wins over the encoded string when both are set.
        if (coordinatesArray == null)
        {
            // The decoded list is not stored, so every call decodes the string again.
            return PolylineDecoder.decodePolyline(encodedCoordinates);
        }
        else
        {
            return coordinatesArray;
        }
    }

    public String getAsEncodedCoordinates()
    {
        // When no encoded string is set, coordinatesArray must be non-null, because its size is
        // read directly.
        if (encodedCoordinates == null)
        {
            String encodedPolyline = null;
            ArrayList<Location> coordinatesArrayList = coordinatesArray;

            // Convert coordinatesArrayList of Location into geoPoints
            ArrayList<GeoPoint> geoPoints = new ArrayList<GeoPoint>(coordinatesArrayList.size());
            for (int i = 0; i < coordinatesArrayList.size(); i++)
            {
                Location location = coordinatesArrayList.get(i);
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                geoPoints.add(new GeoPoint(lat, lng));
            }

            // Convert geoPoints into GeoJSON points for the polyline encoder
            ArrayList<Point> points = new ArrayList<Point>(geoPoints.size());
            for (int i = 0; i < geoPoints.size(); i++)
            {
                // Point.fromLngLat takes longitude first. Passing latitude first would swap the
                // axes in the encoded output.
                points.add(Point.fromLngLat(geoPoints.get(i).longitude, geoPoints.get(i).latitude));
            }
            // Precision 5 scales each coordinate by 10^5 before rounding, so 12.345678 is encoded
            // as 1234568.
            int precision = 5;
            encodedPolyline = PolylineUtils.encode(points, precision);

            // The built string is not saved to encodedCoordinates, so each call re-encodes the
            // list.
            return encodedPolyline;
        }
        else
        {
            return encodedCoordinates;
        }
    }

    public double getBreadth()
    {
        return breadth;
    }

    public ArrayList<Location> getCoordinatesArray()
    {
        return coordinatesArray;
    }

    public String getEncodedCoordinates()
    {
        return encodedCoordinates;
    }

    public int getFillColor()
    {
        return this.fillColor;
    }

    public double getFromLat()
    {
        return fromLat;
    }

    public double getFromLon()
    {
        return fromLon;
    }

    public JSONObject getGeoJSON() {
        return this.geoJSON;
    }

    public double getLat()
    {
        return lat;
    }

    public double getLength()
    {
        return length;
    }

    public double getLon()
    {
        return lon;
    }

    public int getOpacity()
    {
        return opacity;
    }

    public Object getPolylineOrPolygon()
    {
        return polylineOrPolygon;
    }

    public double getRadius()
    {
        return radius;
    }

    public int getStrokeColor()
    {
        return strokeColor;
    }

    public float getStrokeWidth()
    {
        return strokeWidth;
    }

    public double getToLat()
    {
        return toLat;
    }

    public double getToLon()
    {
        return toLon;
    }

    public Object getZMapsFill()
    {
        return zMapsFill;
    }

    public Object getZMapsLine()
    {
        return zMapsLine;
    }

    public String getZMapsShapeId()
    {
        return this.zMapsShapeID;
    }

    public ShapeType getzMapsShapeType()
    {
        return this.zMapsShapeType;
    }

    public boolean isFill()
    {
        return fill;
    }

    public void setBreadth(double breadth)
    {
        this.breadth = breadth;
    }

    public void setCoordinatesArray(ArrayList<Location> coordinatesArray)
    {
        this.coordinatesArray = coordinatesArray;
    }

    public void setEncodedCoordinates(String encodedCoordinates)
    {
        this.encodedCoordinates = encodedCoordinates;
    }

    public void setFill(boolean fill)
    {
        this.fill = fill;
    }

    public void setFillColor(int fillColor)
    {
        this.fillColor = fillColor;
    }

    public void setFromLat(double fromLat)
    {
        this.fromLat = fromLat;
    }

    public void setFromLon(double fromLon)
    {
        this.fromLon = fromLon;
    }

    /**
     * Mutates the given object in place. Each feature of a FeatureCollection, or a lone Feature,
     * gets zMapsShapeID and objType keys added to its properties. Any other type string is stored
     * unchanged.
     */
    public void setGeoJSON(JSONObject geoJSON) {
        try {
            // A missing "type" throws JSONException, which skips to the catch and leaves the
            // stored geoJSON as it was.
            if (geoJSON.getString("type").equals("FeatureCollection")) {
                JSONArray featureList = new JSONArray();
                JSONArray features = geoJSON.getJSONArray("features");

                for (int i = 0; i < features.length(); i++) {
                    JSONObject feature = (JSONObject) features.get(i);
                    // Every feature must have a properties object; otherwise the JSONException
                    // aborts the whole call.
                    JSONObject properties = feature.getJSONObject("properties");

                    properties.put("zMapsShapeID", this.zMapsShapeID);
                    properties.put("objType", "objType_Shape");

                    feature.put("properties", properties);
                    featureList.put(feature);
                }

                // The features array is replaced by a new array that holds the same, now-tagged
                // feature objects.
                geoJSON.put("features", featureList);
            } else if (geoJSON.getString("type").equals("Feature")) {
                JSONObject properties = geoJSON.getJSONObject("properties");

                properties.put("zMapsShapeID", this.zMapsShapeID);
                properties.put("objType", "objType_Shape");

                geoJSON.put("properties", properties);
            }

            // Reached only when no JSONException occurred.
            this.geoJSON = geoJSON;
        } catch (JSONException e) {
            // On failure the error is logged and the previously stored geoJSON is kept, which is
            // null when called from the constructor.
            Log.e(TAG, "Invalid GeoJSON for shape " + this.zMapsShapeID, e);
        }
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setLength(double length)
    {
        this.length = length;
    }

    public void setLon(double lon)
    {
        this.lon = lon;
    }

    /**
     * It pairs with getPolylineOrPolygon, despite the different name.
     */
    public void setNativePolylineOrPolygon(Object polylineOrPolygon)
    {
        this.polylineOrPolygon = polylineOrPolygon;
    }

    public void setOpacity(int opacity)
    {
        this.opacity = opacity;
    }

    public void setRadius(double radius)
    {
        this.radius = radius;
    }

    public void setStrokeColor(int strokeColor)
    {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth)
    {
        this.strokeWidth = strokeWidth;
    }

    public void setToLat(double toLat)
    {
        this.toLat = toLat;
    }

    public void setToLon(double toLon)
    {
        this.toLon = toLon;
    }

    public void setZMapsFill(Object zMapsFill)
    {
        this.zMapsFill = zMapsFill;
    }

    public void setZMapsLine(Object zMapsLine)
    {
        this.zMapsLine = zMapsLine;
    }

    public void setZMapsShapeID(String zMapsShapeID)
    {
        this.zMapsShapeID = zMapsShapeID;
    }

    public void setzMapsShapeType(ShapeType zMapsShapeType)
    {
        this.zMapsShapeType = zMapsShapeType;
    }
}
