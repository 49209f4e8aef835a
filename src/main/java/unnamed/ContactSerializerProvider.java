/*
 * serializer() returns the ZDDiagnosticDataSerializer singleton, cast to KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ContactSerializerProvider {
   public final KSerializer serializer() {
      return (KSerializer)ZDDiagnosticDataSerializer.INSTANCE;
   }
}
