package unnamed

public class BuildConfigData(versionName: String, versionCode: String, applicationId: String) {
    val versionName: String

    val versionCode: String

    val applicationId: String

    init {
        this.versionName = versionName
        this.versionCode = versionCode
        this.applicationId = applicationId
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is BuildConfigData) {
            false
        } else if ((this.versionName != other.versionName) || (this.versionCode != other.versionCode) || this.applicationId != other.applicationId) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // For "a", "b", "c": (97*31+98)*31+99 = 96354.
        return this.applicationId.hashCode() + (this.versionName.hashCode() * 31 + this.versionCode.hashCode()) * 31
    }

    override fun toString(): String {
        return "BuildConfigData(versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", applicationId=" + this.applicationId + ")"
    }
}
