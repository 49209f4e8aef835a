/*
 * Holds a build's version name, version code, application id and flavor as an immutable value;
 * equals, hashCode and toString all cover the same four fields.
 */
package unnamed

/**
 * The flavor defaults to the app's own BuildConfig flavor, so callers may pass only the first
 * three values; the version code is kept as a String, not a number.
 */
public class BuildConfigData(versionName: String, versionCode: String, applicationId: String, flavor: String = com.zoho.zadashboards.BuildConfig.FLAVOR) {
    val versionName: String

    val versionCode: String

    val applicationId: String

    /** The build flavor (product and data-center variant), as the app's BuildConfig names it. */
    val flavor: String

    init {
        this.versionName = versionName
        this.versionCode = versionCode
        this.applicationId = applicationId
        this.flavor = flavor
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is BuildConfigData) {
            false
        } else if ((this.versionName != other.versionName) || (this.versionCode != other.versionCode) || this.applicationId != other.applicationId || this.flavor != other.flavor) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // For "a", "b", "c" and flavor "": ((97*31+98)*31+99)*31+0 = 2986974.
        return (this.applicationId.hashCode() + (this.versionName.hashCode() * 31 + this.versionCode.hashCode()) * 31) * 31 + this.flavor.hashCode()
    }

    override fun toString(): String {
        return "BuildConfigData(versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", applicationId=" + this.applicationId + ", flavor=" + this.flavor + ")"
    }
}
