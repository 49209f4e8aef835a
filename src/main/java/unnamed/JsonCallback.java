/*
 * Callback interface that receives one JSONObject result through onResult.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {

	void onResult(JSONObject result);
}
