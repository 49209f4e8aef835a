package unnamed;

/**
 * Snapshot of device, locale, network and build details. Equality, hashing and toString all cover
 * the same twelve fields.
 */
public final class AndroidClientInfo extends AbstractClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    @Override
    public final boolean equals(final Object other) {
        // Every field is dereferenced with equals, so all twelve must be non-null for comparison
        // to work.
        if(other != this) {
            if(other instanceof AbstractClientInfo) {
                if(this.sdkVersion.equals(((AndroidClientInfo)other).sdkVersion)) {
                    if(this.model.equals(((AndroidClientInfo)other).model)) {
                        if(this.hardware.equals(((AndroidClientInfo)other).hardware)) {
                            if(this.device.equals(((AndroidClientInfo)other).device)) {
                                if(this.product.equals(((AndroidClientInfo)other).product)) {
                                    if(this.osBuild.equals(((AndroidClientInfo)other).osBuild)) {
                                        if(this.manufacturer.equals(((AndroidClientInfo)other).manufacturer)) {
                                            if(this.fingerprint.equals(((AndroidClientInfo)other).fingerprint)) {
                                                if(this.locale.equals(((AndroidClientInfo)other).locale)) {
                                                    if(this.country.equals(((AndroidClientInfo)other).country)) {
                                                        if(this.mccMnc.equals(((AndroidClientInfo)other).mccMnc)) {
                                                            return this.applicationBuild.equals(((AndroidClientInfo)other).applicationBuild);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order. Start with sdkVersion hash ^ 1000003, then for
        // each next field multiply by 1000003 and XOR in its hash. For two fields a and b this
        // gives (a ^ 1000003) * 1000003 ^ b. Int overflow wraps silently. As with equals, every
        // field must be non-null.
        return (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        // Output looks like AndroidClientInfo{sdkVersion=33, model=..., applicationBuild=...}. The
        // last field and the closing brace go through StringBuilderUtils.appendTwo.
        return StringBuilderUtils.appendTwo(new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=").append(this.model).append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product).append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint).append(", locale=").append(this.locale).append(", country=").append(this.country).append(", mccMnc=").append(this.mccMnc).append(", applicationBuild="), this.applicationBuild, "}");
    }

    /**
     * Values are stored as given, with no null checks.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        super();
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }
}
