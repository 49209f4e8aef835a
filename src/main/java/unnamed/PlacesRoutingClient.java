/*
 * Client for a maps web API. The constructor registers endpoint paths under string keys in the
 * shared ObjectCache2.cache map. The two senders build POST parameter maps and pass the base URL,
 * the cached path and this client to ApiRequest.send. handleResponse dispatches on the same kind
 * of key and parses routing JSON into Route and Location objects. logError reads status fields out
 * of a JSON error body. The senders look their paths up in the entries the constructor puts in the
 * cache.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.zoho.maps.zmaps_bean.routing.Route;
import com.zoho.maps.retrofitUtilAndroid.utils.RequestMethod;
import com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlacesRoutingClient {

    // Supplies the API key, and the environment whose base URL both senders use.
    public final ZMapsConfig config;
    // Stays null unless the constructor finds a non-null GOOGLE entry in its provider-to-key map.
    public PlacesClient placesClient;

    public PlacesRoutingClient(Context applicationContext, ZMapsConfig config){

        this.config = config;

        // The cache is static and shared, so every instance writes the same five entries. Both
        // routing keys map to one path.
        HashMap endPointDirectionsV3 = ObjectCache2.cache;
        endPointDirectionsV3.put("ROUTING_AS_ROUTES", "api/v3/routing/directions");
        endPointDirectionsV3.put("ROUTING_AS_JSON", "api/v3/routing/directions");
        endPointDirectionsV3.put("GEOCODING", "api/v3/search");
        endPointDirectionsV3.put("ADD_VERSION_STAT", "api/v2/sdk_version_stats/add");
        endPointDirectionsV3.put("FEATURE_USAGE", "api/v2/feature_usage/add");

        AccountProvider var9 = AccountProvider.ZOHO;

        HashMap var11 = new HashMap();
        var11.put(var9, config.apiKey);
        // Places is initialised with the GOOGLE entry, and a client is created, only when the
        // map's GOOGLE lookup is non-null.
        if (var11.get(AccountProvider.GOOGLE) != null) {
            var11 = new HashMap();
            var11.put(var9, config.apiKey);
            Places.initialize(applicationContext, (String) var11.get(AccountProvider.GOOGLE));
            placesClient = Places.createClient(applicationContext);
        }
    }

    // When the third argument is -1, only the throwable's messages are read and the method
    // returns. Otherwise, a non-null second object is parsed as JSON from its toString, and each
    // status field is read when present.
    public static void logError(Throwable should, Object t, int int0){

        if(int0==-1){
            should.getLocalizedMessage();
            should.getMessage();
            should.getMessage();
            return;
        }

        if(t!=null){
            try{
                t.toString();
                JSONObject errorResponseObject = new JSONObject(t.toString());

                if(errorResponseObject.has("http_status_code")){
                    int code = errorResponseObject.getInt("http_status_code");
                    errorResponseObject.getInt("http_status_code");
                }
                if(errorResponseObject.has("status_code")){
                    int statusCode = errorResponseObject.getInt("status_code");
                    errorResponseObject.getInt("status_code");
                }
                if(errorResponseObject.has("status")){
                    String status = errorResponseObject.getString("status");
                    errorResponseObject.getString("status");
                }
                if(errorResponseObject.has("result")){
                    // getInt throws JSONException when "result" or "reason" isn't numeric. The
                    // catch below then ends the method and skips any later fields.
                    int result = errorResponseObject.getInt("result");
                    String errorMessage = errorResponseObject.optString("result");
                }
                if(errorResponseObject.has("reason")){
                    int tme = errorResponseObject.getInt("reason");
                    String skey = errorResponseObject.getString("reason");
                    return;
                }
            }
            catch (JSONException E) {
                E.toString();
            }
        }
    }

    public final void handleResponse(Object responseObject, String endPointURLKey){

        Objects.toString(responseObject);
        // The JSONException from this trial parse is caught, so a body that isn't JSON still
        // reaches the switch.
        try {
            new JSONObject(responseObject.toString());
        } catch (JSONException e) {
            e.toString();
        }
        // Keys not listed here, such as FEATURE_USAGE and ADD_VERSION_STAT, reach the default case
        // and return. A null key throws NullPointerException in the String switch.
        switch (endPointURLKey) {
            case "AUTOCOMPLETE_GEOCODING":
            case "GEOCODING":
                throw null;
            case "ROUTING_AS_JSON":
                throw null;
            case "ROUTING_AS_ROUTES": {
                // A list to hold all the routes parsed from the JSON response.
                ArrayList<Route> routes = new ArrayList<>();
                try {
                    // Construct our JSON object.
                    JSONObject jObjectRouter = new JSONObject((String) responseObject);
                    if (jObjectRouter.has("routes")) {
                        JSONArray jArrayRoutes = jObjectRouter.getJSONArray("routes");

                        // Once "routes" exists, "status_code" and "waypoints" are required.
                        // getString and getJSONArray throw JSONException for a missing key, which
                        // ends the parse at the catch.
                        String ri = jObjectRouter.getString("status_code");
                        JSONArray jArrayWayPoints = jObjectRouter.getJSONArray("waypoints");

                        Route routeVO = new Route();
                        ArrayList<Route> mRouteStorage = new ArrayList<>();
                        ArrayList<Location> mWayPoints = new ArrayList<>();

                        // Waypoints use optDouble, so a missing lat or lon becomes NaN rather than
                        // an error.
                        for (int jCircular = 0; jCircular < jArrayWayPoints.length(); jCircular++) {
                            Location locationObj = new Location("");
                            locationObj.setLatitude(jArrayWayPoints.getJSONObject(jCircular).optDouble("lat"));
                            locationObj.setLongitude(jArrayWayPoints.getJSONObject(jCircular).optDouble("lon"));
                            mWayPoints.add(locationObj);
                        }

                        // Loops through all the routes and reads their legs.
                        for (int jLegs = 0; jLegs < jArrayRoutes.length(); jLegs++) {
                            JSONObject jObjectStatus = jArrayRoutes.getJSONObject(jLegs);

                            // Route totals are optional: optLong gives 0 and optString an empty
                            // string for absent keys. "route" must be present and hold text that
                            // parses as a JSON array.
                            long totalDistance = jObjectStatus.optLong("total_distance");
                            long totalDurationInSecs = jObjectStatus.optLong("total_duration");
                            String preciseLine = jObjectStatus.optString("precise_polyline");
                            String totalDurationText = jObjectStatus.optString("total_duration_text");
                            String totalDistanceText = jObjectStatus.optString("total_distance_text");
                            JSONArray jArrayLegs = new JSONArray(jObjectStatus.getString("route"));

                            if (jObjectStatus.has("waypoints_order")) {
                                // Each order entry is cast to Integer, so a value that org.json
                                // parses as Long or Double throws ClassCastException.
                                JSONArray jWayPointOrder = new JSONArray(jObjectStatus.getString("waypoints_order"));
                                ArrayList<Integer> wayPointOrderRef = new ArrayList<>();
                                for (int jWarr = 0; jWarr < jWayPointOrder.length(); jWarr++) {
                                    wayPointOrderRef.add((Integer) jWayPointOrder.get(jWarr));
                                }
                            }

                            for (int stepCount = 0; stepCount < jArrayLegs.length(); stepCount++) {
                                JSONObject jObjectLegs = jArrayLegs.getJSONObject(stepCount);

                                Route r = new Route();

                                // Each leg requires duration, distance, and both location objects
                                // with lat and lon. Addresses and texts default to empty strings
                                // when absent.
                                String eta = jObjectLegs.getString("duration");
                                long dis = jObjectLegs.getLong("distance");

                                Location locationStartLatLng = new Location("");
                                locationStartLatLng.setLatitude(jObjectLegs.getJSONObject("start_location").getDouble("lat"));
                                locationStartLatLng.setLongitude(jObjectLegs.getJSONObject("start_location").getDouble("lon"));

                                Location locationEndLatLng = new Location("");
                                locationEndLatLng.setLatitude(jObjectLegs.getJSONObject("end_location").getDouble("lat"));
                                locationEndLatLng.setLongitude(jObjectLegs.getJSONObject("end_location").getDouble("lon"));

                                String startAddress = "";
                                String endAddress = "";
                                if (jObjectLegs.has("start_address")) {
                                    startAddress = jObjectLegs.getString("start_address");
                                }
                                if (jObjectLegs.has("end_address")) {
                                    endAddress = jObjectLegs.getString("end_address");
                                }

                                String distanceText = "";
                                String durationText = "";
                                if (jObjectLegs.has("distance_text")) {
                                    distanceText = jObjectLegs.getString("distance_text");
                                }
                                if (jObjectLegs.has("duration_text")) {
                                    durationText = jObjectLegs.getString("duration_text");
                                }

                                mRouteStorage.add(r);
                            }
                            // routeVO is created once before the loop, so routes gets the same
                            // Route object once per entry in the routes array. Each leg instead
                            // adds its own new Route to mRouteStorage.
                            routes.add(routeVO);
                        }

                    }
                } catch (JSONException e0) {
                    e0.toString();
                }
                throw null;
            }
            case "REVERSE_GEOCODING":
                throw null;
            default:
                return;
        }
    }

    public final void sendFeatureUsage(String optionFeatureEnum){

        // Builds the request body from the config's API key, a fixed platform value, the given
        // feature name and the vendor value below.
        HashMap params = new HashMap();

        ZMapsConfig cfg = this.config;
        params.put("api_key", cfg.apiKey);
        params.put("platform", "android");
        params.put("feature", optionFeatureEnum);

        AccountProvider type = AccountProvider.ZOHO;
        // The vendor's value, as the first commit's ZMapsApi.sendFeatureUsage sends it (String.valueOf(getMapVendor()), the
        // type ZMapsVendor.getValue() gives); AccountProvider has that one getter.
        params.put("map_vendor", type.getValue().toString());

        RequestMethod methodType = RequestMethod.POST;
        String url = cfg.environment.getMapsBaseUrl();
        // FEATURE_USAGE is passed as the request's key and also used to fetch the path, so it must
        // match the entry the constructor stores.
        ApiRequest.send(
                methodType, "FEATURE_USAGE",
                url, (String) ObjectCache2.cache.get("FEATURE_USAGE"),
                params,
                this, RetrofitReturnType.JSONOBJECT);
    }

    // Posts the SDK's version stat (API key, platform and the SDK version ZMapsApi.sendVersionStat sends); the
    // path comes from the cache entry the constructor registers.
    public final void addVersionStat(){

        // Same request shape as sendFeatureUsage, but keyed ADD_VERSION_STAT and without feature
        // or vendor fields.
        HashMap params = new HashMap();

        ZMapsConfig cfg = this.config;
        params.put("api_key", cfg.apiKey);
        params.put("platform", "android");
        params.put("sdk_version", "V1_0_16");

        RequestMethod methodType = RequestMethod.POST;
        String url = cfg.environment.getMapsBaseUrl();
        ApiRequest.send(
                methodType, "ADD_VERSION_STAT",
                url, (String) ObjectCache2.cache.get("ADD_VERSION_STAT"),
                params,
                this, RetrofitReturnType.JSONOBJECT);
    }
}
