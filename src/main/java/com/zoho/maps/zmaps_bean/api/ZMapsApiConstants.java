/*
 * Holds the string constants used to build map service requests and read their responses: action
 * names, URL path fragments, regional domain roots, request parameter keys and routing response
 * keys. The only state is the static API_URL_PATH map. It stays empty until init() fills it with
 * action-to-path entries. getUrlPath reads that map, so init() must run first or every lookup
 * returns null.
 */
package com.zoho.maps.zmaps_bean.api;

import com.zoho.maps.retrofitUtilAndroid.utils.ZMapsLogger;

import java.util.HashMap;

/**
 * Every member is static, and the class keeps no instance state.
 */
public class ZMapsApiConstants {

    //path -> baseURL has http and so on,path has after baseurl getting url.
    public static final String ACTION_ROUTING_AS_ROUTES = "ROUTING_AS_ROUTES";
    /**
     * Action names are also the keys of API_URL_PATH. init() maps this one and
     * ACTION_ROUTING_AS_ROUTES to the same routing path, so the path alone does not tell them
     * apart.
     */
    public static final String ACTION_ROUTING_AS_JSON = "ROUTING_AS_JSON";
    /**
     * init() maps GEOCODING to URL_PATH_V2_SEARCH, not to URL_PATH_GEOCODING, so
     * getUrlPath(ACTION_GEOCODING) yields "api/v2/search".
     */
    public static final String ACTION_GEOCODING = "GEOCODING";
    public static final String ACTION_ADD_VERSION_STAT = "ADD_VERSION_STAT";
    public static final String ACTION_FEATURE_USAGE = "FEATURE_USAGE";
    /**
     * REVERSE_GEOCODING and AUTOCOMPLETE_GEOCODING get no entry in init(), so getUrlPath returns
     * null for both.
     */
    public static final String ACTION_REVERSE_GEOCODING = "REVERSE_GEOCODING";
    public static final String ACTION_AUTOCOMPLETE_GEOCODING = "AUTOCOMPLETE_GEOCODING";
    public static final String ENCODING_FORMAT_UTF8 = "UTF-8";

    public static final String PARAMS = "params";
    public static final String RESULT = "result";
    public static final String OK = "OK";
    public static final String FILTER = "filter";
    public static final String BAIDU_API_KEY = "baidu_api_key";
    public static final String GMAPS_API_KEY = "gmaps_api_key";
    /**
     * Path constants have no leading slash and the domain roots end with one, so appending a path
     * to a root leaves exactly one separator between them.
     */
    public static final String URL_PATH_ROUTING="api/v2/routing/directions";
    public static final String URL_PATH_GEOCODING = "v1/pelias/query/geocode";
    public static final String URL_PATH_V2_SDK_VERSION_STATS = "api/v2/sdk_version_stats/add";
    public static final String URL_PATH_V2_FEATURE_USAGE = "api/v2/feature_usage/add";
    public static final String URL_PATH_V2_SEARCH = "api/v2/search";
    /**
     * V1, V2 and API each end with a slash so they can be chained: API + V2 gives "api/v2/", which
     * is the prefix of the v2 paths above.
     */
    public static final String V1 = "v1/";
    public static final String V2 = "v2/";
    public static final String API = "api/";

    /**
     * One maps-service root for each of three regions, plus LOCAL_DOMAIN_URL. Each ends with a
     * slash.
     */
    public static final String MAPS_DOMAIN_URL_US = "https://maps-us.example/";
    public static final String MAPS_DOMAIN_URL_IN = "https://maps-in.example/";
    public static final String MAPS_DOMAIN_URL_EU = "https://maps-eu.example/";
    public static final String LOCAL_DOMAIN_URL = "https://maps-local.example/";

    /**
     * Static-content roots cover the same three regions and have no local counterpart.
     */
    public static final String STATIC_DOMAIN_URL_US = "https://static-us.example/";
    public static final String STATIC_DOMAIN_URL_IN = "https://static-in.example/";
    public static final String STATIC_DOMAIN_URL_EU = "https://static-eu.example/";


    /**
     * final fixes only the reference, so init() and any other code can still add or change entries
     * in this shared map. It is empty until init() runs.
     */
    public static final HashMap<String, String> API_URL_PATH = new HashMap<>();
    public static final String PLATFORM_ANDROID = "android";

    public static final String NO_DATA = "No input Data";
    public static final String INPUT_ERROR = "Error when getting input";
    public static final String ID_ERROR = "ZMapview id is not set properly";

    public static final String GMAPS_AUTOCOMPLETE = "AUTOCOMPLETE";
    public static final String GMAPS_PLACE_ID_SEARCH = "GMAPS_PLACE_ID_SEARCH";
    public static final String DRAWING_TOOL = "DRAWING_TOOL";
    public static final String MAP_LOAD = "MAP_LOAD";

    //Layers
    public static final String MARKER = "MARKER";
    public static final String MARKER_HEATMAP = "MARKER_HEATMAP";
    public static final String MARKER_CLUSTER = "MARKER_CLUSTER";
    public static final String SHAPES = "SHAPES";

    public static final String MAP_VENDOR = "map_vendor";
    public static final String MAP_STYLE = "MAP_STYLE_";



    /*****************
     * Common KEYS
     *****************/
    public static final String TEXT = "text";
    public static final String ADDRESS = "address";
    public static final String ADDRESSCOMPONENTS = "addressComponents";
    public static final String STREET = "street";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String STATE = "state";
    public static final String COUNTRY = "country";
    public static final String COUNTRY_CODE = "country_code";
    public static final String POSTAL_CODE = "postal_code";
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String UNIT_SYSTEM = "unit_system";
    public static final String TRAVEL_MODE = "travel_mode";
    public static final String VIEWPORT = "viewport";
    public static final String API_KEY = "api_key";
    public static final String LIMIT = "limit";
    public static final String AVOID_TOLLS = "avoid_tolls";
    public static final String AVOID_HIGHWAY = "avoid_highway";
    public static final String AVOID_FERRIES = "avoid_ferries";
    public static final String DESTINATION = "destination";
    public static final String ORIGIN = "origin";
    public static final String DEPARTURE_TIME = "departure_time";
    public static final String TRAFFIC_MODE = "traffic_mode";
    public static final String OPTIMIZE_ROUTE = "optimize_route";
    public static final String DRIVING_OPTION = "driving_option";

    public static final String FEATURE = "feature";
    /**
     * The constant name says bounding box, but the key string it holds is "bounds".
     */
    public static final String BOUNDING_BOX = "bounds";
    public static final String PRIORITY_LAT = "priority_lat";
    public static final String PRIORITY_LON = "priority_lon";
    public static final String LABEL = "label";
    public static final String SIZE = "size";
    public static final String Q = "q";
    public static final String SDK_VERSION = "sdk_version";
    public static final String PLATFORM = "platform";

    public static final String LAYERS = "layers";
    public static final String PLACE_ID = "place_id";
    public static final String AUTOCOMPLETE = "autocomplete";

    /**************************
     * Routing API RESPONSE KEYS
     **************************/
    public static final String JSON_ROUTE = "route";
    public static final String JSON_WAYPOINTS = "waypoints";
    public static final String JSON_WAYPOINTS_ORDER = "waypoints_order";
    public static final String JSON_DISTANCE = "distance";
    public static final String JSON_DISTANCE_TEXT = "distance_text";
    public static final String JSON_DURATION = "duration";
    public static final String JSON_DURATION_TEXT = "duration_text";
    public static final String JSON_TOTAL_DISTANCE = "total_distance";
    public static final String JSON_TOTAL_DURATION = "total_duration";
    public static final String JSON_TOTAL_DISTANCE_TEXT = "total_distance_text";
    public static final String JSON_TOTAL_DURATION_TEXT = "total_duration_text";
    public static final String JSON_OVERVIEWPOLYLINE = "overview_polyline";
    public static final String JSON_STATUS_CODE = "status_code";
    public static final String JSON_START_LOCATION = "start_location";
    public static final String JSON_START_ADDRESS = "start_address";
    public static final String JSON_END_LOCATION = "end_location";
    public static final String JSON_END_ADDRESS = "end_address";
    public static final String JSON_ROUTES = "routes";
    public static final String JSON_PRECISEPOLYLINE = "precise_polyline";

    /**
     * Puts five entries into API_URL_PATH. A second call rewrites the same keys with the same
     * values, so repeat calls leave the map as it was. Entries stored under other keys survive a
     * call.
     */
    public static void init() {
        API_URL_PATH.put(ACTION_ROUTING_AS_ROUTES, URL_PATH_ROUTING);
        API_URL_PATH.put(ACTION_ROUTING_AS_JSON, URL_PATH_ROUTING);
        API_URL_PATH.put(ACTION_GEOCODING, URL_PATH_V2_SEARCH);
        API_URL_PATH.put(ACTION_ADD_VERSION_STAT, URL_PATH_V2_SDK_VERSION_STATS);
        API_URL_PATH.put(ACTION_FEATURE_USAGE, URL_PATH_V2_FEATURE_USAGE);
        
    }

    /**
     * Looks up the path for an action in API_URL_PATH and logs both the action and the result.
     * Returns null for a null or unmapped action, or when init() has not run. For example,
     * getUrlPath(ACTION_FEATURE_USAGE) after init() returns "api/v2/feature_usage/add".
     */
    public static String getUrlPath (String actionType) {
        ZMapsLogger.d("TAG-ZMapsApiConstants", "getUrlPath > actionType - " + actionType);
        // This is the shared static map itself, not a copy.
        HashMap<String,String> params = ZMapsApiConstants.API_URL_PATH;
        ZMapsLogger.d("TAG-ZMapsApiConstants", "getUrlPath > params - " + params.get(actionType));
        return params.get(actionType);
    }
}
