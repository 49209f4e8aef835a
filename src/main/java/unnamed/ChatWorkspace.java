package unnamed;

import com.zoho.ask.zia.analytics.model.SDKObject;

/**
 * A workspace, folder or dashboard entry of the Ask Zia pickers: the SDK's {@link SDKObject} (id, name, default
 * flag) under the name the R8 copies of the SDK's screens use. It adds nothing, so these entries go wherever the
 * SDK's screens take an SDKObject.
 */
public class ChatWorkspace extends SDKObject {
}
