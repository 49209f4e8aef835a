package unnamed;

import com.zoho.maps.retrofitUtilAndroid.interfaces.RestApiListener;
import com.zoho.maps.retrofitUtilAndroid.utils.RequestMethod;
import com.zoho.maps.retrofitUtilAndroid.utils.RestApiUtil;
import com.zoho.maps.retrofitUtilAndroid.utils.RetrofitReturnType;

import java.util.HashMap;

/**
 * The maps client's request sender as PlacesRoutingClient calls it: the maps SDK's RestApiUtil.sendRequest (no user agent, no
 * authorisation) with the listener R8 inlined there — a 200 body goes to the client's handleResponse under the call type, a
 * failure to PlacesRoutingClient.logError (TaggedHolder's retrofit callback states the same two paths).
 */
public class ApiRequest {
    public static void send(RequestMethod method, String callType, String baseUrl, String path, HashMap params,
                            final PlacesRoutingClient client, RetrofitReturnType responseType) {
        RestApiUtil.sendRequest(method, callType, baseUrl, null, path, params, null, new RestApiListener() {
            @Override
            public void onApiCallSuccess(int responseCode, Object response, String type, RetrofitReturnType returnType) {
                client.handleResponse(response, type);
            }

            @Override
            public void onApiCallFailure(String type, int responseCode, Throwable throwable) {
                PlacesRoutingClient.logError(throwable, null, -1);
            }
        }, responseType);
    }
}
