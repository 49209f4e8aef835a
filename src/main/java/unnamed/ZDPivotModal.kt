/*
 * Serializable pivot table spec holding structure, chart properties, per-key value and column
 * info, sort settings, sparkline data, subtotal, data bar and min/max maps. Every property has a
 * default, so a JSON payload may omit any of them. Two properties are read and written under the
 * wire names PVTColHead and PVCritProp. Equality and hashing are written out over all twenty
 * properties in declaration order and never call TableSpec's versions, so any state held by
 * TableSpec plays no part in comparing two specs.
 */
package unnamed

import com.zoho.zdcore.zdtable.modal.ZDPivotModal.ValueInfo
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ZDPivotModal(
    val structDet: PivotStructDetail? = null,
    val chartProps: ChartProps = ChartProps(),
    val isShowMissingValueAllowed: Boolean = false,
    val colMaxLength: List<Int> = emptyList(),
    val allowedMissValColInXAxis: List<Int> = emptyList(),
    val allowedMissValColInYAxis: List<Int> = emptyList(),
    val keyVsColValIndexPosMap: List<MutableList<Int>> = emptyList(),
    val keyInOrder: List<String> = emptyList(),
    val valueInfos: Map<String, List<ValueInfo>?> = emptyMap(),
    val colInfos: Map<String, ColInfo> = emptyMap(),
    val sortInfoClient: Map<String, SortInfo?> = emptyMap(),
    val resetSort: Boolean = false,
    val sparklineToolTipMap: Map<String, @Contextual Any?> = emptyMap(),
    val sparkLineFormatObject: Map<String, JsonElement> = emptyMap(),
    @SerialName("PVTColHead") val pvtColHead: List<String> = emptyList(),
    val subTotalConfig: SubTotalConfig2 = SubTotalConfig2(),
    val dataBarEnablingMap: Map<String, Boolean>? = null,
    val minmaxMap: Map<String, List<Double>>? = null,
    val zaProp: ZAProp? = null,
    @SerialName("PVCritProp") val pvCritProp: List<com.zoho.zdcore.zdtable.modal.PivotCritProp>? = null
) : TableSpec() {

    /**
     * Compares the twenty properties one by one and returns false at the first mismatch. List and
     * map properties compare by content, so two separately built specs with the same entries are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZDPivotModal) return false

        // For nullable properties, != treats two nulls as equal and a null against any value as
        // different.
        if (structDet != other.structDet) return false
        if (chartProps != other.chartProps) return false
        if (isShowMissingValueAllowed != other.isShowMissingValueAllowed) return false
        if (colMaxLength != other.colMaxLength) return false
        if (allowedMissValColInXAxis != other.allowedMissValColInXAxis) return false
        if (allowedMissValColInYAxis != other.allowedMissValColInYAxis) return false
        if (keyVsColValIndexPosMap != other.keyVsColValIndexPosMap) return false
        if (keyInOrder != other.keyInOrder) return false
        if (valueInfos != other.valueInfos) return false
        if (colInfos != other.colInfos) return false
        if (sortInfoClient != other.sortInfoClient) return false
        if (resetSort != other.resetSort) return false
        // Values here are Any?, so whether two maps match depends on the equals of whatever
        // objects were stored.
        if (sparklineToolTipMap != other.sparklineToolTipMap) return false
        if (sparkLineFormatObject != other.sparkLineFormatObject) return false
        if (pvtColHead != other.pvtColHead) return false
        if (subTotalConfig != other.subTotalConfig) return false
        // A null map and an empty map differ here: null != emptyMap() is true, so the comparison
        // returns false.
        if (dataBarEnablingMap != other.dataBarEnablingMap) return false
        if (minmaxMap != other.minmaxMap) return false
        if (zaProp != other.zaProp) return false
        if (pvCritProp != other.pvCritProp) return false

        return true
    }

    /**
     * Each step computes 31 * result + field hash, and Int overflow wraps around without an error.
     */
    override fun hashCode(): Int {
        // A null structDet contributes 0, as do the other nullable properties below, which keeps
        // hashing consistent with equals treating two nulls as equal.
        var result = structDet?.hashCode() ?: 0
        // Example: with structDet null (0) and a chartProps hash of 5, result becomes 31 * 0 + 5 =
        // 5.
        result = 31 * result + chartProps.hashCode()
        result = 31 * result + isShowMissingValueAllowed.hashCode()
        result = 31 * result + colMaxLength.hashCode()
        result = 31 * result + allowedMissValColInXAxis.hashCode()
        result = 31 * result + allowedMissValColInYAxis.hashCode()
        result = 31 * result + keyVsColValIndexPosMap.hashCode()
        result = 31 * result + keyInOrder.hashCode()
        result = 31 * result + valueInfos.hashCode()
        result = 31 * result + colInfos.hashCode()
        result = 31 * result + sortInfoClient.hashCode()
        result = 31 * result + resetSort.hashCode()
        result = 31 * result + sparklineToolTipMap.hashCode()
        result = 31 * result + sparkLineFormatObject.hashCode()
        result = 31 * result + pvtColHead.hashCode()
        result = 31 * result + subTotalConfig.hashCode()
        // A null dataBarEnablingMap adds 0 while an empty map adds the map's own hash, which is
        // also 0, so both give the same hash even though equals tells them apart.
        result = 31 * result + (dataBarEnablingMap?.hashCode() ?: 0)
        result = 31 * result + (minmaxMap?.hashCode() ?: 0)
        result = 31 * result + (zaProp?.hashCode() ?: 0)
        result = 31 * result + (pvCritProp?.hashCode() ?: 0)
        return result
    }

    companion object
}
