/*
 * Decodes an encoded polyline at precision 5 into Android Location objects, first as GeoPoints and
 * then by copying latitude and longitude into Locations with an empty provider name. The order of
 * points is kept, and input that decodes to no points gives an empty list.
 */
package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.geojson.Point;
import org.maplibre.geojson.utils.PolylineUtils;

public final class PolylineDecoder {


    static public ArrayList<Location>decodePolyline(String polyline){
         // The precision must match the one used when encoding, or the coordinates come out scaled
         // wrongly.
         List<Point> points= PolylineUtils.decode(polyline,5);
         ArrayList<GeoPoint> geoPoints=new ArrayList<>(points.size());
         for (int i=0;i<points.size();i++){
             double latitude = points.get(i).latitude();
             double longitude = points.get(i).longitude();
             GeoPoint geoPoint =new GeoPoint(latitude,longitude);
             geoPoints.add(geoPoint);
         }
         ArrayList<Location> locationList=new ArrayList<>(geoPoints.size());
         for (int i=0;i<geoPoints.size();i++){
             GeoPoint geoPoint = geoPoints.get(i);
             final Location myLocation = new Location("");
             myLocation.setLongitude(geoPoint.longitude);
             myLocation.setLatitude(geoPoint.latitude);

             locationList.add(myLocation);
         }
         return locationList;
    }
}
