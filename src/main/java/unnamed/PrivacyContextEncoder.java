/*
 * Writes a compliance record as two named fields through an ObjectEncoderContext, using one shared
 * instance and two field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyContextEncoder implements ObjectEncoder {
    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();

    public static final FieldDescriptor productIdOriginKey = FieldDescriptor.of("productIdOrigin");
    public static final FieldDescriptor privacyContextKey = FieldDescriptor.of("privacyContext");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ComplianceInfo complianceInfo = (ComplianceInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The input must be a ComplianceData, or the cast throws ClassCastException;
        // privacyContext is added before productIdOrigin.
        ComplianceData complianceData = (ComplianceData) complianceInfo;
        objectEncoderContext.add(privacyContextKey, complianceData.privacyContext);
        objectEncoderContext.add(productIdOriginKey, complianceData.productIdOrigin);
    }
}
