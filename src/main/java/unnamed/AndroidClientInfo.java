/*
 * Immutable record of twelve nullable device and client attributes, set once through the
 * constructor and exposed as public final fields. equals, hashCode and toString all walk the same
 * twelve fields in declaration order, so two objects that compare equal always produce the same
 * hash. equals stops at the first field that differs. toString lists every field by name and
 * prints null for absent values.
 */
package unnamed;

import java.util.Objects;

public final class AndroidClientInfo extends AbstractClientInfo {
    /**
     * Boxed rather than int, so an unknown SDK level can be stored as null and still take part in
     * equals and hashCode.
     */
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
        // Every field is compared with Objects.equals, so any of the twelve may be null.
        if(other != this) {
            // Each nested test compares one field. The innermost return decides on the last field,
            // applicationBuild, and is reached only after the eleven fields before it have
            // matched.
            if(other instanceof AbstractClientInfo) {
                if(Objects.equals(this.sdkVersion, ((AndroidClientInfo)other).sdkVersion)) {
                    if(Objects.equals(this.model, ((AndroidClientInfo)other).model)) {
                        if(Objects.equals(this.hardware, ((AndroidClientInfo)other).hardware)) {
                            if(Objects.equals(this.device, ((AndroidClientInfo)other).device)) {
                                if(Objects.equals(this.product, ((AndroidClientInfo)other).product)) {
                                    if(Objects.equals(this.osBuild, ((AndroidClientInfo)other).osBuild)) {
                                        if(Objects.equals(this.manufacturer, ((AndroidClientInfo)other).manufacturer)) {
                                            if(Objects.equals(this.fingerprint, ((AndroidClientInfo)other).fingerprint)) {
                                                if(Objects.equals(this.locale, ((AndroidClientInfo)other).locale)) {
                                                    if(Objects.equals(this.country, ((AndroidClientInfo)other).country)) {
                                                        if(Objects.equals(this.mccMnc, ((AndroidClientInfo)other).mccMnc)) {
                                                            return Objects.equals(this.applicationBuild, ((AndroidClientInfo)other).applicationBuild);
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
            // Reached as soon as any comparison above fails, including when other is not an
            // AbstractClientInfo at all.
            return false;
        }
        // Same reference: equal without looking at any field.
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order. Start with sdkVersion hash ^ 1000003, then for
        // each next field multiply by 1000003 and XOR in its hash. For two fields a and b this
        // gives (a ^ 1000003) * 1000003 ^ b. Int overflow wraps silently. As with equals, any
        // field may be null and then hashes to 0.
        return (((((((((((Objects.hashCode(this.sdkVersion) ^ 1000003) * 1000003 ^ Objects.hashCode(this.model)) * 1000003 ^ Objects.hashCode(this.hardware)) * 1000003 ^ Objects.hashCode(this.device)) * 1000003 ^ Objects.hashCode(this.product)) * 1000003 ^ Objects.hashCode(this.osBuild)) * 1000003 ^ Objects.hashCode(this.manufacturer)) * 1000003 ^ Objects.hashCode(this.fingerprint)) * 1000003 ^ Objects.hashCode(this.locale)) * 1000003 ^ Objects.hashCode(this.country)) * 1000003 ^ Objects.hashCode(this.mccMnc)) * 1000003 ^ Objects.hashCode(this.applicationBuild);
    }

    @Override
    public final String toString() {
        // The builder produces text such as AndroidClientInfo{sdkVersion=30, model=null,
        // hardware=..., with StringBuilder writing null for missing values. The last field and the
        // closing brace are handed to appendTwo.
        return StringBuilderUtils.appendTwo(new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=").append(this.model).append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product).append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint).append(", locale=").append(this.locale).append(", country=").append(this.country).append(", mccMnc=").append(this.mccMnc).append(", applicationBuild="), this.applicationBuild, "}");
    }

    /**
     * Stores each argument exactly as given, with no null checks or validation, so callers decide
     * which attributes are known.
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
