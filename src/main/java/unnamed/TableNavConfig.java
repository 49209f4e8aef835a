/*
 * Immutable holder of six int fields: a start and end index, three totals and a batch count, with
 * value equality over all of them.
 */
package unnamed;

public final class TableNavConfig {
    public final int startIndex;
    public final int endIndex;
    public final int totalRecord;
    public final int totalSumCount;
    public final int overAllSumCount;
    public final int batchCount;

    public TableNavConfig(int startIndex, int endIndex, int totalRecord, int totalSumCount, int overAllSumCount, int batchCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.totalRecord = totalRecord;
        this.totalSumCount = totalSumCount;
        this.overAllSumCount = overAllSumCount;
        this.batchCount = batchCount;
    }

    /**
     * Two configs are equal only when all six ints match; the comparison stops at the first field
     * that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableNavConfig)) {
            return false;
        }
        TableNavConfig zDTableNavConfig = (TableNavConfig) obj;
        if (this.startIndex != zDTableNavConfig.startIndex) {
            return false;
        }
        if (this.endIndex != zDTableNavConfig.endIndex) {
            return false;
        }
        if (this.totalRecord != zDTableNavConfig.totalRecord) {
            return false;
        }
        if (this.totalSumCount != zDTableNavConfig.totalSumCount) {
            return false;
        }
        if (this.overAllSumCount != zDTableNavConfig.overAllSumCount) {
            return false;
        }
        return this.batchCount == zDTableNavConfig.batchCount;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, seeding with startIndex times 31 and passing 31
        // at each step, so equal configs always hash alike.
        return Integer.hashCode(this.batchCount) + StringUtils2.combineHash(this.overAllSumCount, StringUtils2.combineHash(this.totalSumCount, StringUtils2.combineHash(this.totalRecord, StringUtils2.combineHash(this.endIndex, Integer.hashCode(this.startIndex) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        // Builds the text in field order: the helpers append the leading labels and the first four
        // values, then overAllSumCount and batchCount are added here before the closing
        // parenthesis.
        StringBuilder p = StringUtils2.buildWithPair(this.startIndex, this.endIndex, "ZDTableNavConfig(startIndex=", ", endIndex=", ", totalRecord=");
        TextUtils2.appendIntStrings(p, this.totalRecord, ", totalSumCount=", this.totalSumCount, ", overAllSumCount=");
        p.append(this.overAllSumCount);
        p.append(", batchCount=");
        p.append(this.batchCount);
        p.append(")");
        return p.toString();
    }
}
