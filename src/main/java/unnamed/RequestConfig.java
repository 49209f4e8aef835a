/*
 * Value object with a single isInitial flag, which alone decides equality. hashCode starts from a
 * constant false term (31 * hash(false) + hash(isInitial)), and toString always reports
 * isAlternate=false.
 */
package unnamed;

public final class RequestConfig {
    public final boolean isInitial;

    public RequestConfig(boolean isInitial) {
        this.isInitial = isInitial;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestConfig)) {
            return false;
        }
        RequestConfig requestConfig = (RequestConfig) obj;
        return requestConfig.isInitial == this.isInitial;
    }

    public final int hashCode() {
        return (Boolean.hashCode(false) * 31) + Boolean.hashCode(this.isInitial);
    }

    public final String toString() {
        return StringUtils2.formatBoolean("RequestConfig(isAlternate=false, isInitial=", ")", this.isInitial);
    }
}
