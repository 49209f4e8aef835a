/*
 * Contract pairing an AttributeKey with consume and emit steps; emit may throw PluginException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyedSuspendable {
   AttributeKey getKey();

   Object consume(Function1 block);

   void emit(Object value, io.ktor.client.HttpClient callback) throws PluginException;
}
