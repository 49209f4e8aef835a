/*
 * An immutable table cell; equality is the data class's own, over its sixteen constructor fields.
 * hashCode and toString are written by hand to follow a layout that also includes rowObj, colObj
 * and other fields, which toString always prints as null.
 */
package unnamed

data class ZDTableCell
internal constructor(
    @JvmField val value: String?,
    @JvmField val displayValue: String?,
    @JvmField val mainClass: String?,
    @JvmField val groupStatus: Boolean?,
    @JvmField val isHtml: Boolean?,
    @JvmField val groupCount: Int?,
    @JvmField val hiddenDispValue: String?,
    @JvmField val bgCol: String?,
    @JvmField val fontCol: String?,
    @JvmField val assocUrl: String?,
    @JvmField val assocImg: String?,
    @JvmField val type: com.zoho.zdcore.zdtable.modal.ZDTableCell.Type,
    @JvmField val fid: String?,
    @JvmField val kpiId: String?,
    @JvmField val tfId: String?,
    @JvmField internal val cellStyleName: CellType
) {
    // The always-null fields listed in toString still count in the multipliers.
    override fun hashCode(): Int {
        // Starting at value × 31 matches two leading null fields (rowObj, colObj): ((0 × 31 + 0) ×
        // 31 + value) × 31.
        var result = (value?.hashCode() ?: 0) * 31
        result = (result + (displayValue?.hashCode() ?: 0)) * 31
        result = (result + (mainClass?.hashCode() ?: 0)) * 31
        result = (result + (groupStatus?.hashCode() ?: 0)) * 31
        result = (result + (isHtml?.hashCode() ?: 0)) * 31
        result = (result + (groupCount?.hashCode() ?: 0)) * 31
        result = (result + (hiddenDispValue?.hashCode() ?: 0)) * 31
        result = (result + (bgCol?.hashCode() ?: 0)) * 31
        // 28629151 = 31^5: one step for fontCol plus four for the null groupLevel, parentRowIndex,
        // expandOrCollapse and paddingLevel.
        result = (result + (fontCol?.hashCode() ?: 0)) * 28629151
        result = (result + (assocUrl?.hashCode() ?: 0)) * 31
        // 29791 = 31^3, covering assocImg and the null advBgColor and advFColor.
        result = (result + (assocImg?.hashCode() ?: 0)) * 29791
        result = (type.hashCode() + result) * 31
        result = (result + (fid?.hashCode() ?: 0)) * 31
        result = (result + (kpiId?.hashCode() ?: 0)) * 31
        result = (result + (tfId?.hashCode() ?: 0)) * 31
        // Only constructor fields feed the hash, so equal cells always hash alike.
        return cellStyleName.hashCode() + result
    }

    override fun toString(): String {
        val str =
            (("ZDTableCell(rowObj=null, colObj=null, value=$value, displayValue=$displayValue, mainClass=$mainClass, groupStatus=$groupStatus, isHtml=$isHtml, groupCount=$groupCount, hiddenDispValue=$hiddenDispValue, bgCol=$bgCol,") + " fontCol=$fontCol, groupLevel=null, parentRowIndex=null, expandOrCollapse=null, paddingLevel=null, assocUrl=$assocUrl, assocImg=$assocImg, advBgColor=null, advFColor=null,") + " type=$type, fid=$fid, kpiId=$kpiId, tfId=$tfId, cellStyleName=$cellStyleName)"
        return str
    }
}
