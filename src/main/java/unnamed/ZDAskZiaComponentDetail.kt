/*
 * Immutable description of one component with 26 fields, built from a presence bitmask and
 * serialized through AskZiaComponentDetailSerializer. Only componentType is mandatory. A missing
 * componentGroup becomes the string "0", and every other missing field becomes null. The companion
 * keeps per-field lazy serializers indexed by field position. equals, hashCode and toString walk
 * all 26 fields in declaration order.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Fields occupy positions 0 to 25 in declaration order, and mask bit 1 shl i belongs to field i.
 * For example, listArr is position 21 with bit 0x200000, and table is position 25 with bit
 * 0x2000000.
 */
@SerializableType
@Serializable(with = AskZiaComponentDetailSerializer::class)
class ZDAskZiaComponentDetail(
    mask: Int,
    componentType: String?,
    componentGroup: String?,
    text: String?,
    key: String?,
    values: List<*>?,
    buttons: List<*>?,
    showDesc: Boolean?,
    showCheckbox: Boolean?,
    isCheckboxSelected: Boolean?,
    defaultValue: String?,
    content: String?,
    isReadonly: Boolean?,
    isScrollEnabled: Boolean?,
    query: String?,
    title: String?,
    previewURL: String?,
    editURL: String?,
    shareURL: String?,
    errorMsg: String?,
    isCollapsible: Boolean?,
    isCollapsed: Boolean?,
    listArr: List<*>?,
    fileUrl: String?,
    exportType: String?,
    visual: kotlinx.serialization.json.JsonObject?,
    table: kotlinx.serialization.json.JsonObject?
) {
    /**
     * Never null after construction; input without bit 1 is rejected before this field is
     * assigned.
     */
    @JvmField val componentType: String
    /**
     * Never null either, because an absent value is replaced by "0".
     */
    @JvmField val componentGroup: String
    @JvmField val text: String?
    @JvmField val key: String?
    @JvmField val values: List<*>?
    @JvmField val buttons: List<*>?
    @JvmField val showDesc: Boolean?
    @JvmField val showCheckbox: Boolean?
    @JvmField val isCheckboxSelected: Boolean?
    @JvmField val defaultValue: String?
    @JvmField val content: String?
    @JvmField val isReadonly: Boolean?
    @JvmField val isScrollEnabled: Boolean?
    @JvmField val query: String?
    @JvmField val title: String?
    @JvmField val previewURL: String?
    @JvmField val editURL: String?
    @JvmField val shareURL: String?
    @JvmField val errorMsg: String?
    @JvmField val isCollapsible: Boolean?
    @JvmField val isCollapsed: Boolean?
    @JvmField val listArr: List<*>?
    @JvmField val fileUrl: String?
    @JvmField val exportType: String?
    @JvmField val visual: kotlinx.serialization.json.JsonObject?
    @JvmField val table: kotlinx.serialization.json.JsonObject?

    init {
        // each bit of mask marks a field that was present; only componentType is required
        if (1 != (mask and 1)) {
            // Example: mask 0x6 (componentGroup and text only) gives 0x6 and 1 = 0, so the
            // missing-field report runs with the serializer's descriptor. The constructor never
            // returns normally here, because a NullPointerException follows.
            SerializerChecks.throwMissingFields(mask, 1, AskZiaComponentDetailSerializer.descriptor)
            throw NullPointerException()
        }
        // Bit 1 being set does not guarantee a value: a null componentType still throws
        // NullPointerException at the !!.
        this.componentType = componentType!!
        // The default is the one-character string "0", not "" or null. A set bit with a null
        // argument throws here as well.
        this.componentGroup = if ((mask and 2) == 0) "0" else componentGroup!!
        // From here on, each field keeps its argument when its bit is set, even a null one, and is
        // null otherwise. After construction an explicit null and an absent field cannot be told
        // apart.
        this.text = if ((mask and 4) == 0) null else text
        this.key = if ((mask and 8) == 0) null else key
        this.values = if ((mask and 0x10) == 0) null else values
        this.buttons = if ((mask and 0x20) == 0) null else buttons
        this.showDesc = if ((mask and 0x40) == 0) null else showDesc
        this.showCheckbox = if ((mask and 0x80) == 0) null else showCheckbox
        this.isCheckboxSelected = if ((mask and 0x100) == 0) null else isCheckboxSelected
        this.defaultValue = if ((mask and 0x200) == 0) null else defaultValue
        this.content = if ((mask and 0x400) == 0) null else content
        this.isReadonly = if ((mask and 0x800) == 0) null else isReadonly
        this.isScrollEnabled = if ((mask and 0x1000) == 0) null else isScrollEnabled
        this.query = if ((mask and 0x2000) == 0) null else query
        this.title = if ((mask and 0x4000) == 0) null else title
        this.previewURL = if ((mask and 0x8000) == 0) null else previewURL
        this.editURL = if ((mask and 0x10000) == 0) null else editURL
        this.shareURL = if ((mask and 0x20000) == 0) null else shareURL
        this.errorMsg = if ((mask and 0x40000) == 0) null else errorMsg
        this.isCollapsible = if ((mask and 0x80000) == 0) null else isCollapsible
        this.isCollapsed = if ((mask and 0x100000) == 0) null else isCollapsed
        this.listArr = if ((mask and 0x200000) == 0) null else listArr
        this.fileUrl = if ((mask and 0x400000) == 0) null else fileUrl
        this.exportType = if ((mask and 0x800000) == 0) null else exportType
        this.visual = if ((mask and 0x1000000) == 0) null else visual
        this.table = if ((mask and 0x2000000) == 0) null else table
    }

    companion object {
        /**
         * Slots line up with field positions. Only 4, 5 and 21 (values, buttons, listArr) hold a
         * List<String> serializer; every other slot is null.
         */
        @JvmField
        val lazySerializers: Array<Lazy<*>?>

        init {
            // PUBLICATION lets several threads run an initializer at once, but all of them see the
            // first value that finished.
            val mode = LazyThreadSafetyMode.PUBLICATION
            lazySerializers = arrayOf<Lazy<*>?>(
                null,
                null,
                null,
                null,
                lazy(mode) { kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.serializer<String>()) },
                lazy(mode) { kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.serializer<String>()) },
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                lazy(mode) { kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.serializer<String>()) },
                null,
                null,
                null,
                null
            )
        }

        fun serializer() = AskZiaComponentDetailSerializer
    }

    /**
     * Checks fields in declaration order and returns at the first mismatch. Lists are compared
     * element by element under the List equality contract.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZDAskZiaComponentDetail) return false

        if (this.componentType != other.componentType) return false
        if (this.componentGroup != other.componentGroup) return false
        if (this.text != other.text) return false
        if (this.key != other.key) return false
        if (this.values != other.values) return false
        if (this.buttons != other.buttons) return false
        if (this.showDesc != other.showDesc) return false
        if (this.showCheckbox != other.showCheckbox) return false
        if (this.isCheckboxSelected != other.isCheckboxSelected) return false
        if (this.defaultValue != other.defaultValue) return false
        if (this.content != other.content) return false
        if (this.isReadonly != other.isReadonly) return false
        if (this.isScrollEnabled != other.isScrollEnabled) return false
        if (this.query != other.query) return false
        if (this.title != other.title) return false
        if (this.previewURL != other.previewURL) return false
        if (this.editURL != other.editURL) return false
        if (this.shareURL != other.shareURL) return false
        if (this.errorMsg != other.errorMsg) return false
        if (this.isCollapsible != other.isCollapsible) return false
        if (this.isCollapsed != other.isCollapsed) return false
        if (this.listArr != other.listArr) return false
        if (this.fileUrl != other.fileUrl) return false
        if (this.exportType != other.exportType) return false
        if (this.visual != other.visual) return false
        return this.table == other.table
    }

    /**
     * Folds each field in with multiplier 31 in the same order equals uses, and null fields add 0.
     * Example: a component with only componentType set hashes to componentType.hashCode() * 31^25
     * + 48 * 31^24, where 48 is "0".hashCode() from the componentGroup default. The arithmetic
     * wraps within Int.
     */
    override fun hashCode(): Int {
        var result = this.componentType.hashCode()
        result = result * 31 + this.componentGroup.hashCode()
        result = result * 31 + (this.text?.hashCode() ?: 0)
        result = result * 31 + (this.key?.hashCode() ?: 0)
        result = result * 31 + (this.values?.hashCode() ?: 0)
        result = result * 31 + (this.buttons?.hashCode() ?: 0)
        result = result * 31 + (this.showDesc?.hashCode() ?: 0)
        result = result * 31 + (this.showCheckbox?.hashCode() ?: 0)
        result = result * 31 + (this.isCheckboxSelected?.hashCode() ?: 0)
        result = result * 31 + (this.defaultValue?.hashCode() ?: 0)
        result = result * 31 + (this.content?.hashCode() ?: 0)
        result = result * 31 + (this.isReadonly?.hashCode() ?: 0)
        result = result * 31 + (this.isScrollEnabled?.hashCode() ?: 0)
        result = result * 31 + (this.query?.hashCode() ?: 0)
        result = result * 31 + (this.title?.hashCode() ?: 0)
        result = result * 31 + (this.previewURL?.hashCode() ?: 0)
        result = result * 31 + (this.editURL?.hashCode() ?: 0)
        result = result * 31 + (this.shareURL?.hashCode() ?: 0)
        result = result * 31 + (this.errorMsg?.hashCode() ?: 0)
        result = result * 31 + (this.isCollapsible?.hashCode() ?: 0)
        result = result * 31 + (this.isCollapsed?.hashCode() ?: 0)
        result = result * 31 + (this.listArr?.hashCode() ?: 0)
        result = result * 31 + (this.fileUrl?.hashCode() ?: 0)
        result = result * 31 + (this.exportType?.hashCode() ?: 0)
        // visual and table are hashed through their content, while equals compares them whole.
        result = result * 31 + (if (this.visual == null) 0 else this.visual.hashCode())
        return result * 31 + (if (this.table == null) 0 else this.table.hashCode())
    }

    /**
     * Null fields print as "null", so an absent field and an explicit null look the same here as
     * well.
     */
    override fun toString(): String {
        return "ZDAskZiaComponentDetail(componentType=${this.componentType}, componentGroup=${this.componentGroup}, text=${this.text}, key=${this.key}, values=${this.values}, buttons=${this.buttons}, showDesc=${this.showDesc}, showCheckbox=${this.showCheckbox}, isCheckboxSelected=${this.isCheckboxSelected}, defaultValue=${this.defaultValue}, content=${this.content}, isReadonly=${this.isReadonly}, isScrollEnabled=${this.isScrollEnabled}, query=${this.query}, title=${this.title}, previewURL=${this.previewURL}, editURL=${this.editURL}, shareURL=${this.shareURL}, errorMsg=${this.errorMsg}, isCollapsible=${this.isCollapsible}, isCollapsed=${this.isCollapsed}, listArr=${this.listArr}, fileUrl=${this.fileUrl}, exportType=${this.exportType}, visual=${this.visual}, table=${this.table})"
    }
}
