/*
 * Holds the url, method, headers, body, execution job and attributes of one outgoing request. At
 * construction it reads the engine capabilities map from attributes and keeps that map's key set
 * in attributeKeys, or an empty set if there is no map. getAttribute reads the same map again for
 * the timeout capability.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import io.ktor.client.plugins.HttpTimeoutCapability;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.Attributes;
import com.zoho.dashboards.common.HTTPMethod;

public final class HttpRequestData {
   public final Attributes attributes;
   public final Set attributeKeys;
   public final OutgoingContent body;
   public final CoroutineJob executionContext;
   public final RequestHeaders headers;
   public final HTTPMethod method;
   public final Url url;

   public HttpRequestData(Url url, HTTPMethod method, RequestHeaders headers, OutgoingContent body, CoroutineJob executionContext, Attributes attributes) {
      super();
      this.url = url;
      this.method = method;
      this.headers = headers;
      this.body = body;
      this.executionContext = executionContext;
      this.attributes = attributes;
      // getOrNull yields null when the attributes hold no capabilities entry, which leads to the
      // empty set below.
      Map capabilities = (Map)attributes.getOrNull(EngineCapabilitiesHolder.capabilities);
      Set keys;
      if (capabilities != null) {
         keys = capabilities.keySet();
         if (keys != null) {
            this.attributeKeys = keys;
            return;
         }
      }

      keys = EmptySet.INSTANCE;
      this.attributeKeys = keys;
   }

   /**
    * Returns null when the capabilities map is missing or has no entry for the timeout capability.
    */
   public final Object getAttribute() {
      // The map is looked up again on each call rather than taken from attributeKeys.
      Map capabilities = (Map)this.attributes.getOrNull(EngineCapabilitiesHolder.capabilities);
      Object value;
      if (capabilities != null) {
         value = capabilities.get(HttpTimeoutCapability.INSTANCE);
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public final String toString() {
      // Only url and method are printed; headers, body and attributes are left out.
      StringBuilder builder = new StringBuilder();
      builder.append("HttpRequestData(url=");
      builder.append(this.url);
      builder.append(", method=");
      builder.append(this.method);
      builder.append(')');
      return builder.toString();
   }
}
