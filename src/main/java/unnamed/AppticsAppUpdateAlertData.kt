package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The in-app update alert, as AppUpdateManager.parseUpdateInfo reads it from the update answer:
 * [remindLaterThreshold] ("toforce"), [alertType] ("popuptype"), the popup's texts ("popupinfo")
 * and the update details. [alertType] and [option] change while the alert is routed.
 * A Parcelable written by hand: writeToParcel's order is the one WidgetParcelCreator reads
 * (nine strings, two ints, one string).
 */
class AppticsAppUpdateAlertData(
    val remindLaterThreshold: Int,
    var alertType: Int,
    val updateId: String,
    val latestVersion: String,
    val featureTitle: String,
    val features: String,
    val remindMeLaterText: String,
    val updateNowText: String,
    val neverAgainText: String,
    var option: String,
    val reminderDays: String,
    val customStoreUrl: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateId)
        parcel.writeString(latestVersion)
        parcel.writeString(featureTitle)
        parcel.writeString(features)
        parcel.writeString(remindMeLaterText)
        parcel.writeString(updateNowText)
        parcel.writeString(neverAgainText)
        parcel.writeString(option)
        parcel.writeString(reminderDays)
        parcel.writeInt(remindLaterThreshold)
        parcel.writeInt(alertType)
        parcel.writeString(customStoreUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = WidgetParcelCreator()
    }
}
