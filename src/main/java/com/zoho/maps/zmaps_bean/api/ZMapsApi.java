/*
 * Sends geocoding, autocomplete, reverse-geocoding, routing and usage-stat requests to a maps REST
 * service, and runs autocomplete and place-detail lookups through the Google Places client. Each
 * REST method builds a query map and stores the caller's callback in an instance field. It then
 * hands the map to RestApiUtil.sendRequest with a urlKey, passing this object as the listener. The
 * reply comes back through onApiCallSuccess or onApiCallFailure, which switch on that urlKey to
 * pick the stored callback. getRouteArray turns routing text into Route objects, while the Places
 * paths answer their callback directly from task listeners.
 */
package com.zoho.maps.zmaps_bean.api;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.zoho.maps.retrofitUtilAndroid.interfaces.RestApiListener;
import com.zoho.maps.retrofitUtilAndroid.utils.RequestMethod;
import com.zoho.maps.retrofitUtilAndroid.utils.RestApiUtil;
import com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType;
import com.zoho.maps.retrofitUtilAndroid.utils.ZMapsLogger;
import com.zoho.maps.zmaps_bean.ZMapsSDK;
import com.zoho.maps.zmaps_bean.model.ZMapsSearchOptions;
import com.zoho.maps.zmaps_bean.routing.Route;
import com.zoho.maps.zmaps_bean.routing.RouteParams;
import com.zoho.maps.zmaps_bean.util.GeoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZMapsApi implements RestApiListener {

    private static final String TAG = "TAG-ZMapsApi";

    /**
     * Set by getRoutes and read when a ROUTING_AS_ROUTES reply arrives. A second getRoutes call
     * before the first answers replaces it, so both replies then reach the newer callback.
     */
    private ZMapsApiInterfaces.GetRouteApiCallback getRouteApiCallback = null;
    /**
     * Counterpart of the field above for ROUTING_AS_JSON replies, set by getRoutesAsJson.
     */
    private ZMapsApiInterfaces.GetRouteAsJsonApiCallback getRouteAsJsonApiCallback = null;
    /**
     * Shared by all four REST search methods, so only the callback of the latest search started is
     * kept. That callback answers every GEOCODING, AUTOCOMPLETE_GEOCODING or REVERSE_GEOCODING
     * reply.
     */
    private ZMapsApiCallbacks.SearchApiCallBack searchResult = null;
    /**
     * Stays null unless a GOOGLE key was in the key map at construction. searchByPlaceId and the
     * Google autocomplete branch call it, so they require that key.
     */
    private PlacesClient placesClient = null;
    /**
     * Source of every key, the vendor setting and the domain, read afresh on each request.
     */
    private final ZMapsSDK zMapsSDK;

    public ZMapsApi(Context context, ZMapsSDK zMapsSDK) {
        this.zMapsSDK = zMapsSDK;
        // Every request method looks up its path through ZMapsApiConstants.getUrlPath, so the
        // constants are initialised here before any request can be built.
        ZMapsApiConstants.init();
        // Places.initialize must run before Places.createClient. Both are skipped when the key map
        // has no GOOGLE entry.
        if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE) != null) {
            Places.initialize(context, zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE));
            placesClient = Places.createClient(context);
        }
    }

    /**
     * Responsible for the structured search.
     *
     * @param searchOptions search options from the user.
     * @param callback      callback to get the result.
     */

    public void structuredSearch(ZMapsSearchOptions searchOptions,
                                 ZMapsApiCallbacks.SearchApiCallBack callback) {
        // Stored before sending because the answer arrives later through the listener methods
        // under the GEOCODING urlKey.
        this.searchResult = callback;
        JSONObject addressObj = searchOptions.getAddress().getAsJSON();

        HashMap<String, String> params = new HashMap<>();
        try {
            // The address JSON is serialised and URL-encoded into a single query value. For
            // example, an object such as {"a":"b"} travels as %7B%22a%22%3A%22b%22%7D.
            params.put("address", URLEncoder.encode(addressObj.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run. If it did, the request would go out without an address.
            ZMapsLogger.e(TAG, "exception" + ex.toString());
        }

        params.put("api_key", zMapsSDK.getApiKey());
        // A size of 0 leaves the size parameter out of the query entirely.
        if (searchOptions.getSize() != 0) {
            params.put("size", String.valueOf(searchOptions.getSize()));
        }
        // map_vendor is sent only when set, and the GOOGLE and BAIDU keys are added only when
        // present in the key map.
        if(zMapsSDK.getMapVendor() != null) {
            params.put("map_vendor", String.valueOf(zMapsSDK.getMapVendor()));
        }
        if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE) != null) {
            params.put("gmaps_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE));
        }
        if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.BAIDU) != null) {
            params.put("baidu_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.BAIDU));
        }
        params.put("platform", "android");

        // The urlKey "GEOCODING" given here is the value onApiCallSuccess and onApiCallFailure
        // switch on to find searchResult.
        RestApiUtil.sendRequest(RequestMethod.GET, "GEOCODING", zMapsSDK.getZDC().getMapsDomain(),
                null, ZMapsApiConstants.getUrlPath("GEOCODING"), params,
                null, this, RetrofitReturnType.JSONOBJECT);

    }

    /**
     * Builds the same query as structuredSearch plus optional bounds and layers, and sends it
     * under the GEOCODING key.
     */
    public void unStructuredSearch(ZMapsSearchOptions searchOptions,
                                   ZMapsApiCallbacks.SearchApiCallBack callback) {
        this.searchResult = callback;
        JSONObject boundsObj = null;
        // The bounding box is optional. Without it, boundsObj stays null and no bounds parameter
        // is sent.
        if (searchOptions.getBoundingBox() != null) {
            boundsObj = searchOptions.getBoundingBox().getAsJson();
        }

        JSONObject addressObj = searchOptions.getAddress().getAsJSON();

        HashMap<String, String> params = new HashMap<>();
        // All three values are encoded inside one try, so a failure on the address also skips
        // bounds and layers.
        try {
            params.put("address", URLEncoder.encode(addressObj.toString(), "UTF-8"));

            if (boundsObj != null) {
                params.put("bounds", URLEncoder.encode(boundsObj.toString(), "UTF-8"));
            }
            // Layers pass through toString() before encoding, so their text form is what the
            // server receives.
            if (searchOptions.getLayers() != null) {
                params.put("layers", URLEncoder.encode(searchOptions.getLayers().toString(),
                        "UTF-8"));
            }
        } catch (UnsupportedEncodingException ex) {
            ZMapsLogger.e(TAG, "exception" + ex.toString());
        }

        params.put("api_key", zMapsSDK.getApiKey());
        if (searchOptions.getSize() != 0) {
            params.put("size", String.valueOf(searchOptions.getSize()));
        }
        if(zMapsSDK.getMapVendor() != null) {
            params.put("map_vendor", String.valueOf(zMapsSDK.getMapVendor()));
        }
        if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE) != null) {
            params.put("gmaps_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE));
        }
        if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.BAIDU) != null) {
            params.put("baidu_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.BAIDU));
        }
        params.put("platform", "android");

        RestApiUtil.sendRequest(RequestMethod.GET, "GEOCODING", zMapsSDK.getZDC().getMapsDomain(),
                null, ZMapsApiConstants.getUrlPath("GEOCODING"), params,
                null, this, RetrofitReturnType.JSONOBJECT);

    }

    public void autocompleteSearch(ZMapsSearchOptions searchOptions,
                                   ZMapsApiCallbacks.SearchApiCallBack callback) {
        // When the vendor value equals the GOOGLE enum's value, only the query text goes to Google
        // Places and searchResult is left untouched. The callback is then answered from the Places
        // task rather than the REST listener.
        if(zMapsSDK.getMapVendor().equals(ZMapsSDK.ZMapsVendor.GOOGLE.getValue())) {
            searchAutoCompleteGMap(searchOptions.getAddress().text, callback);
        } else {
            this.searchResult = callback;
            JSONObject addressObj = searchOptions.getAddress().getAsJSON();
            HashMap<String, String> params = new HashMap<>();
            try {
                params.put("address", URLEncoder.encode(addressObj.toString(), "UTF-8"));
                if (searchOptions.getLayers() != null) {
                    params.put("layers", URLEncoder.encode(searchOptions.getLayers().toString(),
                            "UTF-8"));
                }
            } catch (UnsupportedEncodingException ex) {
                ZMapsLogger.e(TAG, "exception" + ex.toString());
            }

            // The priority point is sent as plain decimal strings. For example, latitude 12.97 and
            // longitude 80.24 become priority_lat=12.97 and priority_lon=80.24.
            if (searchOptions.getPriorityPoint() != null) {
                params.put("priority_lat", String.valueOf(searchOptions.getPriorityPoint().getLatitude()));
                params.put("priority_lon", String.valueOf(searchOptions.getPriorityPoint().getLongitude()));
            }

            params.put("api_key", zMapsSDK.getApiKey());
            // This flag is what separates the request from an ordinary geocoding query on the same
            // path.
            params.put("autocomplete", "true");
            if (searchOptions.getSize() != 0) {
                params.put("size", String.valueOf(searchOptions.getSize()));
            }
            if(zMapsSDK.getMapVendor() != null) {
                params.put("map_vendor", String.valueOf(zMapsSDK.getMapVendor()));
            }
            if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE) != null) {
                params.put("gmaps_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE));
            }
            if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.BAIDU) != null) {
                params.put("baidu_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.BAIDU));
            }
            params.put("platform", "android");

            // The path is the GEOCODING one, but the distinct urlKey AUTOCOMPLETE_GEOCODING labels
            // the reply. Both kinds of reply still go to searchResult.
            RestApiUtil.sendRequest(RequestMethod.GET, "AUTOCOMPLETE_GEOCODING", zMapsSDK.getZDC().getMapsDomain(),
                    null, ZMapsApiConstants.getUrlPath("GEOCODING"), params,
                    null, this, RetrofitReturnType.JSONOBJECT);
        }
    }

    /**
     * Responsible for the Reverse search from coordinates.
     *
     * @param searchOptions      search options from the user.
     * @param searchApiCallBack callback to get the result.
     */
    public void reverseSearch(ZMapsSearchOptions searchOptions,
                              ZMapsApiCallbacks.SearchApiCallBack searchApiCallBack) {
        // Also overwrites searchResult, so any earlier search still waiting will report to this
        // callback.
        this.searchResult = searchApiCallBack;

        // The coordinates travel inside the address JSON, encoded the same way as in forward
        // searches.
        JSONObject addressObj = searchOptions.getAddress().getAsJSON();

        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("address", URLEncoder.encode(addressObj.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            ZMapsLogger.e(TAG, "exception" + ex.toString());
        }
        params.put("api_key", zMapsSDK.getApiKey());
        if (searchOptions.getSize() != 0) {
            params.put("size", String.valueOf(searchOptions.getSize()));
        }
        if(zMapsSDK.getMapVendor() != null) {
            params.put("map_vendor", String.valueOf(zMapsSDK.getMapVendor()));
        }
        if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE) != null) {
            params.put("gmaps_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE));
        }
        if (zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.BAIDU) != null) {
            params.put("baidu_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.BAIDU));
        }
        params.put("platform", "android");

        // Uses the same GEOCODING path again; only the urlKey REVERSE_GEOCODING differs.
        RestApiUtil.sendRequest(RequestMethod.GET, "REVERSE_GEOCODING", zMapsSDK.getZDC().getMapsDomain() ,
                null, ZMapsApiConstants.getUrlPath("GEOCODING"), params,
                null, this, RetrofitReturnType.JSONOBJECT);
    }

    /**
     * Responsible for the Routing Api call as Routes
     *
     * @param params                 Bean of Routing Params.
     * @param getRouteApiCallback Callback to get the result.
     */
    public void getRoutes(RouteParams params,
                          ZMapsApiInterfaces.GetRouteApiCallback getRouteApiCallback) {
        ZMapsLogger.d(TAG, " -- getRoutes called --  ");
        this.getRouteApiCallback = getRouteApiCallback;

        // The map returned by params() is added to in place below before it is sent.
        HashMap<String, String> queryParams = params.params();

        // Routing requires the vendor to be set, since toString() and equals() are called on it
        // directly.
        queryParams.put("map_vendor", zMapsSDK.getMapVendor().toString());

        // With the GOOGLE vendor, api_key comes from another entry of the key map rather than
        // getApiKey(), and the Google key is added as gmaps_api_key. Other vendors send only
        // getApiKey().
        if (zMapsSDK.getMapVendor().equals(ZMapsSDK.ZMapsVendor.GOOGLE.getValue())) {
            queryParams.put("api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.ZOHO));
            queryParams.put("gmaps_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE));
        } else {
            queryParams.put("api_key", zMapsSDK.getApiKey());
        }

        // The STRING return type means the result reaches onApiCallSuccess as raw text, which
        // getRouteArray casts to String before parsing.
        RestApiUtil.sendRequest(RequestMethod.GET, "ROUTING_AS_ROUTES", zMapsSDK.getZDC().getMapsDomain() ,
                null, ZMapsApiConstants.getUrlPath("ROUTING_AS_ROUTES"), queryParams,
                null, this, RetrofitReturnType.STRING);
    }

    /**
     * Responsible for the Routing Api call as Json Object
     *
     * @param params                 getObject of Routing Params.
     * @param getRouteAsJsonCallback Callback to get the result.
     */
    public void getRoutesAsJson(RouteParams params,
                                ZMapsApiInterfaces.GetRouteAsJsonApiCallback getRouteAsJsonCallback) {
        ZMapsLogger.d(TAG, " -- getRoutesAsJson called --  ");
        // Stored for the ROUTING_AS_JSON branch of the reply handlers.
        this.getRouteAsJsonApiCallback = getRouteAsJsonCallback;

        HashMap<String, String> queryParams = params.params();

        queryParams.put("map_vendor", zMapsSDK.getMapVendor().toString());

        // Uses the same key selection as getRoutes.
        if (zMapsSDK.getMapVendor().equals(ZMapsSDK.ZMapsVendor.GOOGLE.getValue())) {
            queryParams.put("api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.ZOHO));
            queryParams.put("gmaps_api_key", zMapsSDK.getApikeys().get(ZMapsSDK.ZMapsVendor.GOOGLE));
        } else {
            queryParams.put("api_key", zMapsSDK.getApiKey());
        }

        // onApiCallSuccess passes this JSONOBJECT result on to the callback without converting it.
        RestApiUtil.sendRequest(RequestMethod.GET, "ROUTING_AS_JSON", zMapsSDK.getZDC().getMapsDomain() ,
                null, ZMapsApiConstants.getUrlPath("ROUTING_AS_JSON"), queryParams,
                null, this, RetrofitReturnType.JSONOBJECT);
    }

    /**
     * Responsible for Result handling of the api calls.
     */
    @Override
    public void onApiCallSuccess(int requestCode, Object result, String urlKey,
                                 RetrofitReturnType model) {
        ZMapsLogger.d(TAG, " -- onApiCallSuccess called --  " + result);
        JSONObject resultJson = null;
        try {
            // Every result is parsed into a JSONObject first. If parsing fails, resultJson stays
            // null and search callbacks receive null instead of a failure.
            resultJson = new JSONObject(result.toString());
        } catch (JSONException ex) {
            ZMapsLogger.e("exception", ex.toString());
        }
        // urlKey is the string given to sendRequest; any key not listed here is ignored without a
        // log.
        switch (urlKey) {

            case "GEOCODING":
            case "AUTOCOMPLETE_GEOCODING":
            case "REVERSE_GEOCODING":
                // The first argument is always null on this path.
                searchResult.onSearchSuccessCallback(null, resultJson);
                break;
            case "ROUTING_AS_ROUTES":
                // Routes are built from the raw result by getRouteArray, not from resultJson.
                getRouteApiCallback.routingApiSuccessCallback(getRouteArray(result));
                break;
            case "ROUTING_AS_JSON":
                // The raw result object is passed on, not resultJson.
                getRouteAsJsonApiCallback.routeAsJsonSuccessCallback(result);
                break;
            // The stats requests have no callback, so their outcome is only logged.
            case "ADD_VERSION_STAT":
                ZMapsLogger.d(TAG, "Version stat sent successfully");
                break;
            case "FEATURE_USAGE":
                ZMapsLogger.d(TAG, "Feature usage stat sent successfully");
                break;
        }

    }

    @Override
    public void onApiCallFailure(String urlKey, int errorCode, Throwable throwable) {
        ZMapsLogger.e(TAG, " -- onApiCallFailure called -- errorCode > " + errorCode);
        // throwable.getMessage() can be null for exceptions built without a message, and the
        // callbacks then receive null.
        switch (urlKey) {
            case "GEOCODING":
            case "AUTOCOMPLETE_GEOCODING":
            case "REVERSE_GEOCODING":
                // The message goes to whichever callback searchResult holds when the failure
                // arrives.
                searchResult.onSearchFailureCallback(throwable.getMessage());
                break;
            case "ROUTING_AS_ROUTES":
                getRouteApiCallback.routingApiFailureCallback(throwable.getMessage());
                break;
            case "ROUTING_AS_JSON":
                getRouteAsJsonApiCallback.routeAsJsonFailureCallback(throwable.getMessage());
                break;
            case "ADD_VERSION_STAT":
                ZMapsLogger.e(TAG, "Version stat sending failed");
                break;
            case "FEATURE_USAGE":
                ZMapsLogger.e(TAG, "Feature usage stat sending failed");
                break;
        }
    }

    /**
     * Parses a routing reply into one Route per entry of "routes". Each Route holds totals, a
     * polyline and a list of segment Routes. A reply without "routes" gives an empty list.
     */
    public ArrayList<Route> getRouteArray(Object result) {

        ZMapsLogger.d(TAG, "-- getArrayOfRoutes called --");
        ArrayList<Route> routes = new ArrayList<>();
        try {
            // This cast expects the STRING return type that getRoutes requests.
            JSONObject resultJSONObject = new JSONObject((String) result);
            if (resultJSONObject.has("routes")) {

                JSONArray routesArray = resultJSONObject.getJSONArray("routes");
                // Throws when the response carries no status code
                resultJSONObject.getString("status_code");

                // A reply without waypoints makes getJSONArray throw here, ending the parse with
                // an empty list.
                JSONArray inWypoints = resultJSONObject.getJSONArray("waypoints");
                Route route;
                ArrayList<Route> routeSegments;
                ArrayList<Location> wayPoints;

                route = new Route();
                routeSegments = new ArrayList<>();
                wayPoints = new ArrayList<>();
                // optDouble yields NaN for a missing lat or lon instead of throwing. For example,
                // waypoints [{"lat":12.9,"lon":80.2},{"lat":13.0}] give two Locations, the second
                // with longitude NaN.
                for (int i = 0; i < inWypoints.length(); i++) {
                    Location wayPoint = new Location("");
                    wayPoint.setLatitude(inWypoints.getJSONObject(i).optDouble("lat"));
                    wayPoint.setLongitude(inWypoints.getJSONObject(i).optDouble("lon"));
                    wayPoints.add(wayPoint);
                }
                route.setWaypointsList(wayPoints);
                // The same wayPoints list instance is set on every Route, so a change through one
                // route shows in all of them.
                for (int i = 0; i < routesArray.length(); i++) {
                    route = new Route();
                    routeSegments = new ArrayList<>();
                    route.setWaypointsList(wayPoints);
                    JSONObject eachRoute = routesArray.getJSONObject(i);

                    // The totals use opt getters, so missing ones become 0 or an empty string
                    // instead of stopping the parse.
                    route.setTotal_distance(eachRoute.optLong("total_distance"));
                    route.setTotal_duration(eachRoute.optLong("total_duration"));
                    route.setPrecise_polyline(eachRoute.optString("precise_polyline"));
                    route.setTotal_duration_text(eachRoute.optString("total_duration_text"));
                    route.setTotal_distance_text(eachRoute.optString("total_distance_text"));
                    // getString returns the value's text whether "route" holds an array or a
                    // string containing one. The JSONArray constructor then parses that text, so
                    // both forms are accepted.
                    JSONArray routeSegmentsArray = new JSONArray(eachRoute.getString("route"));
                    // waypoints_order is optional; when present, each of its entries is cast to
                    // Integer.
                    if (eachRoute.has("waypoints_order")) {
                        JSONArray waypointOrder = new JSONArray(eachRoute.getString("waypoints_order"));
                        ArrayList<Integer> waypoint_order = new ArrayList<>();
                        for (int j = 0; j < waypointOrder.length(); j++) {
                            waypoint_order.add((Integer) waypointOrder.get(j));
                            route.setWaypoints_order(waypoint_order);
                        }
                    }

                    // Each segment becomes its own Route that carries only segment-level fields.
                    for (int j = 0; j < routeSegmentsArray.length(); j++) {
                        Route routeSegment;
                        JSONObject segment = routeSegmentsArray.getJSONObject(j);

                        routeSegment = new Route();
                        // Unlike the totals, duration, distance and both locations use throwing
                        // getters, so a segment missing any of them ends the whole parse.
                        routeSegment.setDuration(segment.getString("duration"));
                        routeSegment.setDistance(segment.getLong("distance"));

                        Location startLocation = new Location("");
                        startLocation.setLatitude(segment.getJSONObject("start_location")
                                .getDouble("lat"));
                        startLocation.setLongitude(segment.getJSONObject("start_location")
                                .getDouble("lon"));
                        routeSegment.setStartLocation(startLocation);

                        Location endLocation = new Location("");
                        endLocation.setLatitude(segment.getJSONObject("end_location")
                                .getDouble("lat"));
                        endLocation.setLongitude(segment.getJSONObject("end_location")
                                .getDouble("lon"));
                        routeSegment.setEndLocation(endLocation);

                        // The address and text fields are optional and stay unset when absent.
                        if (segment.has("start_address")) {
                            routeSegment.setStartAddress(segment.getString("start_address"));
                        }

                        if (segment.has("end_address")) {
                            routeSegment.setEndAddress(segment.getString("end_address"));
                        }
                        if (segment.has("distance_text")) {
                            routeSegment.setDistance_text(segment.getString("distance_text"));
                        }
                        if (segment.has("duration_text")) {
                            routeSegment.setDuration_text(segment.getString("duration_text"));
                        }

                        routeSegments.add(routeSegment);

                    }
                    route.setRouteSegments(routeSegments);
                    // A route is added only after all its segments parse, so on failure the list
                    // holds just the routes completed before the bad one. For example, if the
                    // second of three routes has a segment without end_location, only the first
                    // route is returned.
                    routes.add(route);
                }
            }
        } catch (JSONException ex) {
            // Any JSONException, at any depth, is logged and swallowed here, so the caller always
            // gets a list, possibly an empty one.
            ZMapsLogger.e(TAG, "exception" + ex.toString());
        }

        return routes;
    }

   /**
    * Queries Google Places with the raw text only; bounds, layers, size and the priority point are
    * not forwarded.
    */
   private void searchAutoCompleteGMap(String text, ZMapsApiCallbacks.SearchApiCallBack callback) {
        ZMapsLogger.d(TAG, "searchAutoComplete called " + text);
        FindAutocompletePredictionsRequest request =
                FindAutocompletePredictionsRequest.builder()
                        .setQuery(text)
                        .build();

       placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener((response) -> {
                    // Predictions are reshaped into {"result":[{"label":..., "place_id":...}]}
                    // before the callback sees them.
                    JSONObject searchedResult = new JSONObject();
                    JSONArray resultArray = new JSONArray();
                    try {
                        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                            JSONObject object = new JSONObject();
                            // getFullText takes a CharacterStyle for highlighting matched text;
                            // passing null asks for none.
                            object.put("label", prediction.getFullText(null));
                            object.put("place_id", prediction.getPlaceId());
                            resultArray.put(object);
                        }
                        searchedResult.put("result", resultArray);
                        // A feature-usage stat is posted for each successful autocomplete, before
                        // the callback runs.
                        sendFeatureUsage("AUTOCOMPLETE");
                    } catch (JSONException ex) {
                        ZMapsLogger.e(TAG, "exception" + ex.toString());
                    }

                    // Runs even after a JSONException, so the callback may receive a partly built
                    // object.
                    callback.onSearchSuccessCallback(null, searchedResult);
                })
                .addOnFailureListener((exception) -> {
                    // An ApiException's status code is put in the message; any other exception is
                    // reported by its toString.
                    if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        ZMapsLogger.e(TAG, "Place not found: " + apiException.getStatusCode());
                        callback.onSearchFailureCallback("Place not found > error code - " + apiException.getStatusCode());
                    } else {
                        callback.onSearchFailureCallback("Place not found > exception - " + exception);
                    }
                });
    }

    /**
     * Fetches the details of a place selected in the autocomplete search from Google Places.
     *
     * @param selectedPlaceId Place Id of the selected place item in the autocomplete.
     * @param callback        callback to get the result.
     */
    public void searchByPlaceId(String selectedPlaceId, ZMapsApiCallbacks.SearchApiCallBack callback) {
        ZMapsLogger.d(TAG, "searchByPlaceId called" + selectedPlaceId);
        // The field list limits what the fetched Place carries. Each getter used below reads one
        // of these fields, so reading any other field means adding it here.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(selectedPlaceId, Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ID, Place.Field.ADDRESS_COMPONENTS, Place.Field.VIEWPORT));
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("label", place.getName());
                // Latitude and longitude are rounded by GeoUtil before being stored.
                resultJson.put("lat", GeoUtil.getLatLonRounded(place.getLatLng().latitude));
                resultJson.put("lon", GeoUtil.getLatLonRounded(place.getLatLng().longitude));
                resultJson.put("address", place.getAddress());
                // The address components and viewport are put in as Java objects, not converted to
                // JSON.
                resultJson.put("addressComponents", place.getAddressComponents());
                resultJson.put("viewport", place.getViewport());
                resultJson.put("place_id", place.getId());
                // The stat is sent before the callback. A JSONException from any put skips both
                // and reports a failure instead.
                sendFeatureUsage("GMAPS_PLACE_ID_SEARCH");
                callback.onSearchSuccessCallback(null, resultJson);
            } catch (JSONException ex) {
                ZMapsLogger.e(TAG, "exception" + ex.toString());
                callback.onSearchFailureCallback("Place not found > exception - " + ex);
            }
        }).addOnFailureListener((exception) -> {
            // This mirrors the autocomplete failure handling: the status code is included for an
            // ApiException, and toString is used for any other exception.
            if (exception instanceof ApiException) {
                ZMapsLogger.e(TAG, "Place not found: " + exception.getMessage());
                callback.onSearchFailureCallback("Place not found > error code - " + ((ApiException) exception).getStatusCode());
            } else {
                ZMapsLogger.e(TAG, "Place not found: " + exception);
                callback.onSearchFailureCallback("Place not found > exception - " + exception);
            }
        });
    }

    /**
     * Posts the fixed SDK version string once per call. Its reply only reaches the
     * ADD_VERSION_STAT log branches.
     */
    public void sendVersionStat() {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("api_key", zMapsSDK.getApiKey());
        queryParams.put("platform", "android");
        queryParams.put("sdk_version", "V1_0_16");

        RestApiUtil.sendRequest(RequestMethod.POST, "ADD_VERSION_STAT", zMapsSDK.getZDC().getMapsDomain() ,
                null, ZMapsApiConstants.getUrlPath("ADD_VERSION_STAT"), queryParams,
                null, this, RetrofitReturnType.JSONOBJECT);

        ZMapsLogger.d(TAG, "Sending version stat > Version - V1_0_16");
    }

    /**
     * Posts one usage record per call under FEATURE_USAGE, and its reply is only logged. Both
     * Google Places paths call it on success.
     */
    public void sendFeatureUsage(String feature) {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("api_key", zMapsSDK.getApiKey());
        queryParams.put("platform", "android");
        queryParams.put("feature", feature);

        // Unlike in routing, the vendor is optional here.
        if (zMapsSDK.getMapVendor() != null) {
            queryParams.put("map_vendor", zMapsSDK.getMapVendor().toString());
        }

        RestApiUtil.sendRequest(RequestMethod.POST, "FEATURE_USAGE", zMapsSDK.getZDC().getMapsDomain() ,
                null, ZMapsApiConstants.getUrlPath("FEATURE_USAGE"), queryParams,
                null, this, RetrofitReturnType.JSONOBJECT);

        ZMapsLogger.d(TAG, "Sending feature usage > Feature - " + feature);
    }

}
