/*
 * Extends Volley's StringRequest to decode gzip-encoded bodies itself. A response whose
 * Content-Encoding header is gzip, in any letter case, is inflated and read line by line into a
 * String; any other response takes the plain StringRequest path. The success response carries
 * cache headers parsed from the original network response.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public abstract class GzipStringRequest extends StringRequest {
   @Override
   public final Response parseNetworkResponse(NetworkResponse response) {
      StringBuilder builder = new StringBuilder();
      String contentEncoding = response.headers.get("Content-Encoding");
      // A missing header and encodings such as "deflate" or "identity" both fall back to the
      // superclass, which picks the charset from the response headers.
      if (contentEncoding == null || !contentEncoding.equalsIgnoreCase("gzip")) {
         return super.parseNetworkResponse(response);
      }

      GZIPInputStream gzipInputStream = null;
      InputStreamReader inputStreamReader = null;
      BufferedReader bufferedReader = null;

      try {
         gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
         inputStreamReader = new InputStreamReader(gzipInputStream);
         // The reader uses the platform default charset, not the one in Content-Type, and readLine
         // drops the line terminators.
         bufferedReader = new BufferedReader(inputStreamReader, 16384);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            builder.append(line);
            // Every line gets "\n", including the last, so "a\r\nb" decodes to "a\nb\n" and a body
            // without a trailing newline gains one.
            builder.append("\n");
         }
      } catch (IOException e) {
         // Corrupt gzip data, or an IOException while reading, yields a ParseError with no cause
         // attached.
         return Response.error(new ParseError());
      } finally {
         try {
            if (inputStreamReader != null) {
               inputStreamReader.close();
            }

            if (bufferedReader != null) {
               bufferedReader.close();
            }

            if (gzipInputStream != null) {
               gzipInputStream.close();
            }
         } catch (IOException e) {
         }
      }

      return Response.success(builder.toString(), HttpHeaderParser.parseCacheHeaders(response));
   }

   public GzipStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
   }
}
