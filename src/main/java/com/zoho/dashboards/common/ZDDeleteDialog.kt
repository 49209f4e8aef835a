/*
 * Shows a delete confirmation as a Compose dialog hosted by a DialogFragment. The factory stores
 * an AlertViewData on a new fragment, and onCreateView builds a ComposeView that renders
 * ZDDeleteAlertDialog with a callback that closes the fragment's own dialog. ZDDeleteAlertDialog
 * places a warning icon, an optional title, a message and a two-button row through a ConstraintSet
 * whose reference names must match each child's layoutId. Button taps go to the data's own
 * callbacks, while a back press or an outside tap goes to the fragment dismissal.
 */
package com.zoho.dashboards.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.zoho.dashboards.shareview.AlertViewData
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.ui.theme.PopUpErrorBackground
import com.zoho.dashboards.ui.theme.TextColor
import com.zoho.dashboards.ui.theme.ThemeRed
import unnamed.LocalAppColors
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

/**
 * A Fragment that displays a delete confirmation dialog.
 *
 * The dialog's content is configured by an `AlertViewData` object.
 */
@Suppress("DialogFragmentCallbacksDetector")
public class ZDDeleteDialog: DialogFragment() {
    /**
     * Set only through getZDDeleteDialogFragment; it is a plain field rather than part of the
     * fragment arguments, so a freshly constructed instance starts with null.
     */
    private var alertViewData: AlertViewData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Without data there is nothing to show, so the dialog is dismissed.
                if (alertViewData != null) {
                    // Keyed on the fragment so recompositions reuse one lambda; if dialog is null
                    // the call does nothing.
                    val onDismiss: () -> Unit = remember(this@ZDDeleteDialog) {
                        { dialog?.dismiss() }
                    }
                    ZDDeleteAlertDialog(alertViewData!!, onDismiss)
                } else {
                    dialog?.dismiss()
                }
            }
        }
    }

    public companion object {
        public const val TAG: String = "Delete Dialog Fragment"

        /**
         * Creates a new instance of the `ZDDeleteDialog` fragment.
         * @param alertViewData The data for the alert view.
         * @return A new instance of [ZDDeleteDialog].
         */
        public fun getZDDeleteDialogFragment(alertViewData: AlertViewData): ZDDeleteDialog {
            // apply sets the field on the new instance before it is returned, so the data is in
            // place when the caller later shows the fragment.
            return ZDDeleteDialog().apply {
                this.alertViewData = alertViewData
            }
        }
    }

    /**
     * Dismisses the dialog whenever the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // super runs first, then the dialog window is closed; the safe call skips this when the
        // fragment has no dialog.
        dialog?.dismiss()
    }
}

@Composable
fun ZDDeleteAlertDialog(
    data: AlertViewData,
    onDismissClick: () -> Unit
) {
    // Rebuilt only when data changes, since the message's top link depends on whether a title
    // exists.
    val constraints = remember(data) {
        ConstraintSet {
            // These four names must match the layoutId strings on the children below exactly,
            // spelling included, or the constraints will not attach to them.
            val iconRef = createRefFor("waringIcon")

            val titleRef = createRefFor("titleText")

            val messageRef = createRefFor("messageText")

            val sectionRef = createRefFor("Text Section")

            constrain(iconRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top, 24.dp)
            }

            constrain(titleRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(iconRef.bottom, 10.5.dp)
            }

            constrain(messageRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Without a title the message sits directly below the icon
                if (data.title != null) {
                    top.linkTo(titleRef.bottom, 10.5.dp)
                } else {
                    top.linkTo(iconRef.bottom, 16.dp)
                }
                // fillToConstraints stretches the message between parent start and end; with the
                // card 327dp wide and 24dp padding on each side, the text wraps within 279dp.
                width = Dimension.fillToConstraints
            }

            // Linked to both the message and the parent bottom, the button row keeps 24dp above
            // and below it; it has no horizontal links.
            constrain(sectionRef) {
                top.linkTo(messageRef.bottom, 24.dp)
                bottom.linkTo(parent.bottom, 24.dp)
            }
        }
    }

    // usePlatformDefaultWidth = false lets the fixed 327dp width below take effect instead of the
    // platform's default dialog width; onDismissRequest runs on a back press or outside tap.
    Dialog(
        onDismissRequest = onDismissClick,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        ConstraintLayout(
            constraintSet = constraints, modifier = Modifier
                .width(327.dp)
                .background(PopUpErrorBackground, RoundedCornerShape(28.dp))
        ) {
            Image(
                painter = painterResource(id = R.drawable.report_error),
                contentDescription = "Waring Icon",
                modifier = Modifier
                    .layoutId("waringIcon")
                    .size(44.dp)
            )

            // Skipped when title is null, matching the constraint branch that anchors the message
            // to the icon.
            if (data.title != null) {
                Text(
                    text = data.title,
                    modifier = Modifier.layoutId("titleText"),
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    style = TextStyle.getRegular(12.sp, TextColor)
                )
            }
            Text(
                text = data.message,
                modifier = Modifier
                    .layoutId("messageText")
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
                style = TextStyle.getRegular(12.sp, TextColor)
            )

            Row(
                modifier = Modifier
                    .layoutId("Text Section")
                    .padding(horizontal = 24.dp)
                    .height(22.dp)
            ) {
                // Each button takes weight 0.5, so the two split the row's width equally around
                // the divider.
                Text(
                    text = data.dismissText,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.5f)
                        .clickable {
                            // Calls only the data's dismiss action; nothing here closes the dialog
                            // itself.
                            data.onDismissClick.invoke()
                        },
                    textAlign = TextAlign.Center,
                    style = TextStyle.getRegular(18.sp, TextColor)
                )

                VerticalDivider(color = LocalAppColors.current.divider)

                Text(
                    text = data.confirmText,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.5f)
                        .clickable {
                            // Likewise, the confirm tap only invokes the data's callback.
                            data.onConfirmClick.invoke()
                        },
                    textAlign = TextAlign.Center,
                    style = TextStyle.getRegular(18.sp, ThemeRed)
                )
            }
        }
    }
}
