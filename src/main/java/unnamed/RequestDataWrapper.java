/*
 * Adapts response data to the HttpResponse interface in one of two forms. Variant 0 comes from a
 * ResponseData and keeps its body as a streaming ByteReadChannel. Variant 1 copies the metadata of
 * an existing response and keeps a byte array body. Status, version, times, headers and coroutine
 * context are all captured at construction, and the accessors return these stored values. Only
 * getChannel behaves differently by variant.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.CoroutineContext;

public final class RequestDataWrapper extends HttpResponse {
   public final int variant;
   public final Context2 call;
   /**
    * Holds a byte array for variant 1 and a ByteReadChannel for variant 0; getChannel casts
    * according to the variant.
    */
   public final Object content;
   public final StatusCode status;
   public final ProtocolVersion version;
   public final Timestamp requestTime;
   public final Timestamp responseTime;
   public final HeaderMap headers;
   public final CoroutineContext coroutineContext;

   public RequestDataWrapper(RequestUrl request, byte[] body, HttpResponse data) {
      super();
      this.variant = 1;
      // The request is stored as the call, and every other piece of metadata comes from the
      // existing response.
      this.call = request;
      this.content = body;
      this.status = data.getStatus();
      this.version = data.getVersion();
      this.requestTime = data.getRequestTime();
      this.responseTime = data.getResponseTime();
      this.headers = data.getHeaders();
      this.coroutineContext = data.getCoroutineContext();
   }

   public RequestDataWrapper(Context2 request, ResponseData data) {
      super();
      this.variant = 0;
      this.call = request;
      this.coroutineContext = data.callContext;
      this.status = data.status;
      this.version = data.version;
      this.requestTime = data.requestTime;
      this.responseTime = data.responseTime;
      Object body = data.body;
      ByteReadChannel channel;
      // A body that is not a channel, including null, is replaced with the empty channel, so
      // getChannel never returns null for variant 0.
      if (body instanceof ByteReadChannel) {
         channel = (ByteReadChannel)body;
      } else {
         channel = null;
      }

      if (channel == null) {
         channel = ByteReadChannel.Companion.getEmpty();
      }

      this.content = channel;
      this.headers = data.headers;
   }

   @Override
   public final HeaderMap getHeaders() {
      switch (this.variant) {
         case 0:
            return this.headers;
         default:
            return this.headers;
      }
   }

   @Override
   public final Context2 getCall() {
      switch (this.variant) {
         case 0:
            return this.call;
         default:
            return this.call;
      }
   }

   @Override
   public final ByteReadChannel getChannel() {
      switch (this.variant) {
         case 0:
            return (ByteReadChannel)this.content;
         default:
            // Builds a channel from the stored bytes through toChannel on every call, so each call
            // gets its own channel over the same array.
            return ByteStrings.toChannel((byte[])this.content);
      }
   }

   @Override
   public final Timestamp getRequestTime() {
      switch (this.variant) {
         case 0:
            return this.requestTime;
         default:
            return this.requestTime;
      }
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      switch (this.variant) {
         case 0:
            return this.coroutineContext;
         default:
            return this.coroutineContext;
      }
   }

   @Override
   public final Timestamp getResponseTime() {
      switch (this.variant) {
         case 0:
            return this.responseTime;
         default:
            return this.responseTime;
      }
   }

   @Override
   public final StatusCode getStatus() {
      return this.status;
   }

   @Override
   public final ProtocolVersion getVersion() {
      switch (this.variant) {
         case 0:
            return this.version;
         default:
            return this.version;
      }
   }
}
