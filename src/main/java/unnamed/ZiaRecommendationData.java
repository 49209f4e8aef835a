/*
 * Value holder for a recommendation title and its narration list. Equality and hashing cover both
 * fields, and the text form lists them.
 */
package unnamed;

import java.util.List;

public final class ZiaRecommendationData {

    public final String title;

    public final List narration;

    public ZiaRecommendationData(String str, List list) {
        this.title = str;
        this.narration = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZiaRecommendationData)) {
            return false;
        }
        ZiaRecommendationData ziaRecommendationData = (ZiaRecommendationData) obj;
        // Both fields are dereferenced without a null check, so a null title or narration throws
        // NullPointerException. List equality compares elements in order.
        if (!this.title.equals(ziaRecommendationData.title) || !this.narration.equals(ziaRecommendationData.narration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * title.hashCode() + narration.hashCode(), using the same two fields as
        // equals.
        return this.narration.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ZDZiaRecommendationData(title=" + this.title + ", narration=" + this.narration + ")";
    }
}
