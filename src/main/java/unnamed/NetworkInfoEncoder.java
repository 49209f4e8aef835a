/*
 * A singleton encoder that writes a network connection's type and mobile subtype as two named
 * fields into the given encoder context, network type first.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

  public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
  public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

  @Override
  public final void encode(Object obj, Object encoderObj) throws IOException {
    NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderObj;
    // Reads the fields through NetworkConnectionInfoImpl, so any other implementation fails with
    // ClassCastException.
    NetworkType networkType = ((NetworkConnectionInfoImpl) networkConnectionInfo).networkType;
    objectEncoderContext.add(NETWORK_TYPE, networkType);
    MobileSubtype mobileSubtype = ((NetworkConnectionInfoImpl) networkConnectionInfo).mobileSubtype;
    objectEncoderContext.add(MOBILE_SUBTYPE, mobileSubtype);
  }
}
