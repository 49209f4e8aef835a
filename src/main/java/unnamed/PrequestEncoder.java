/*
 * A singleton encoder that writes a privacy context's prequest value into the encoding context
 * under the fixed key "prequest".
 */
package unnamed;

import java.io.IOException;
import kotlinx.serialization.encoding.Encoder;

public final class PrequestEncoder
  implements Encoder
{
  public static final PrequestEncoder INSTANCE = new PrequestEncoder();
  public static final FieldKey PREQUEST_KEY = FieldKey.of("prequest");

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    PrivacyContext context = (PrivacyContext) obj;
    EncodingContext encodingContext = (EncodingContext) obj2;
    // The context must be a PrivacyContextValue and the second argument an EncodingContext, or the
    // casts throw ClassCastException.
    PrequestInfo prequest = ((PrivacyContextValue) context).prequest;
    encodingContext.add(PREQUEST_KEY, prequest);
  }
}
