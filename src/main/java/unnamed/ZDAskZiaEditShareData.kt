/*
 * List item that holds display text, button and view data lists, and a user detail, and uses the
 * display text as its title. Equality compares all four fields in order.
 */
package unnamed

class ZDAskZiaEditShareData(
    val displayText: String,
    val buttonDetails: List<Any?>,
    val viewData: List<Any?>,
    val userDetail: UserDetail,
) : BaseItem() {

    override fun title(): String = displayText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZDAskZiaEditShareData) return false
        val data = other
        if (displayText != data.displayText) return false
        if (buttonDetails != data.buttonDetails) return false
        if (viewData != data.viewData) return false
        if (userDetail != data.userDetail) return false
        return true
    }

    override fun hashCode(): Int {
        var i = displayText.hashCode() * 31
        // combineHash is given each list, the running hash and the multiplier 31, and its result
        // feeds the next step.
        val buttonsHash = HashUtil.combineHash(buttonDetails, i, 31)
        val viewHash = HashUtil.combineHash(viewData, buttonsHash, 31)
        // The user detail enters the hash through its info field only, and it is added last with
        // no further multiply by 31.
        return viewHash + userDetail.info.hashCode()
    }

    override fun toString(): String {
        return "ZDAskZiaEditShareData(displayText=" + displayText + ", buttonDetails=" + buttonDetails + ", viewData=" + viewData + ", userDetail=" + userDetail + ")"
    }
}
