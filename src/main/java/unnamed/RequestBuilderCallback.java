/*
 * Turns a RequestSpec into a RequestBuilder and resumes the waiting coroutine with that builder
 * paired with the spec's attachment. Unless keepUrl is set, the query string is cut from the URL,
 * parsed into name=value pairs and added back as parameters. Constructor headers are added first
 * and spec headers after them. The body is either a channel fed from the stored RequestBody2 or
 * the spec's content, and a progress listener is attached whenever a RequestBody2 was given.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.sequences.TransformingSequence;
import kotlin.sequences.TransformingSequence$iterator$1;
import kotlin.text.Regex;

public final class RequestBuilderCallback implements Function1 {
   public final SafeContinuation continuation;
   public final Map headers;
   public final RequestBody2 body;
   public final String contentType;

   public RequestBuilderCallback(SafeContinuation continuation, Map headers, EncryptedApiClient client, RequestBody2 body, String contentType) {
      this.continuation = continuation;
      this.headers = headers;
      this.body = body;
      this.contentType = contentType;
   }

   @Override
   public final Object invoke(Object o) {
      RequestSpec spec = (RequestSpec) o;
      RequestBuilder builder = new RequestBuilder();
      boolean keepUrl = spec.keepUrl;
      String url = spec.url;
      String target;
      // Example: the url a/b?x=1 gives the target a/b when keepUrl is false, and the whole url
      // when it is true.
      if (!keepUrl) {
         target = StringUtils.substringBefore(url, "?");
      } else {
         target = url;
      }

      RequestAttribute urlKey = UrlAttributes.key;
      HttpUrlSetter.setUrl(builder.url, target);
      for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
         StateFactory2.header(builder, entry.getKey().toString(), entry.getValue());
      }

      for (Map.Entry entry : (Set<Map.Entry>) spec.headers.entrySet()) {
         StateFactory2.header(builder, (String) entry.getKey(), entry.getValue());
      }

      if (!keepUrl) {
         Regex charsetRegex = CharsetHolder.regex;
         // Yields an empty string when there is no '?', which leads to an empty parameter map.
         String query = StringUtils.substringAfter(url, "?", "");
         Map queryParameters;
         if (query.length() == 0) {
            queryParameters = EmptyMapValue.INSTANCE;
         } else {
            // name=value pairs; a value may hold {...}, "..." or an '&' that does not start a new name=
            MatchSequence matches = new Regex("([^=&]+)=((?:\\{[^}]*\\}|\"[^\"]*\"|[^&]|&(?![A-Za-z_][A-Za-z0-9_]*=))*)").c(query);
            DashboardActionLambda toPair = new DashboardActionLambda(22);
            // For q=a&b&c=1 the pattern matches q=a&b and c=1, because the '&' before b does not
            // begin a new name=. Each match becomes a Pair through DashboardActionLambda(22). The
            // LinkedHashMap keeps query order, and a repeated name keeps its last value.
            TransformingSequence pairs = new TransformingSequence(matches, toPair);
            LinkedHashMap parsed = new LinkedHashMap();
            TransformingSequence$iterator$1 iterator = new TransformingSequence$iterator$1(pairs);

            while (iterator.hasNext()) {
               Pair pair = (Pair) iterator.next();
               parsed.put(pair.getFirst(), pair.getSecond());
            }

            queryParameters = MapsKt.toMap(parsed);
         }

         for (Map.Entry entry : (Set<Map.Entry>) queryParameters.entrySet()) {
            StateFactory2.parameter(builder, (String) entry.getKey(), entry.getValue());
         }
      }

      KType type = null;
      RequestBody2 body = this.body;
      // When the query is stripped and a stored body exists, the body is streamed from a produced
      // channel with no body type set. In that branch the spec's content and the Content-Type
      // header are skipped.
      if (!keepUrl && body != null) {
         builder.body = new ChannelBody(AppCoroutines.produce(new DispatchingLambda2(body, 28)));
         builder.setBodyType(null);
      } else {
         Object content = spec.content;
         if (content != null) {
            if (content instanceof OutgoingBody) {
               builder.body = content;
               builder.setBodyType(null);
            } else {
               builder.body = content;
               // Content that is not an OutgoingBody gets type info for Object. A failure in
               // typeOf is swallowed, which leaves the KType null while the KClass is still set.
               KClass kotlinClass = Reflection.getOrCreateKotlinClass(Object.class);
               try {
                  type = Reflection.typeOf(Object.class);
               } catch (Throwable e) {
               }

               builder.setBodyType(new BodyTypeInfo(kotlinClass, type));
            }

            // Content-Type is added only inside the content branch, so a null content never adds
            // the header.
            String contentType = this.contentType;
            if (contentType != null) {
               List unsafeHeaders = Defaults4.unsafeHeaders;
               StateFactory2.header(builder, "Content-Type", contentType);
            }
         }
      }

      // Checks the stored body, not the branch taken, so a progress listener is attached even when
      // keepUrl chose the spec content.
      if (body != null) {
         ProgressListenerAdapter listener = new ProgressListenerAdapter(body, 1);
         RequestAttribute progressKey = Observers.progressKey;
         builder.attributes.put(progressKey, listener);
      }

      Pair result = new Pair(builder, spec.attachment);
      // A SafeContinuation accepts one resume only, so a second invocation of this callback throws
      // IllegalStateException.
      this.continuation.resumeWith(result);
      return Unit.INSTANCE;
   }
}
