/*
 * Shows a consent dialog whose accept button follows the checkbox. On accept it stores a
 * privacy_policy flag and starts the sign-in, chooser or sign-up path selected by screenType. The
 * caller sets screenType and callback before showing the dialog. The callback receives a
 * user_cancelled code on reject and is handed on to the account calls on accept. The dialog
 * dismisses itself after either button and also whenever it is paused.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zoho.zadashboards.R

class PrivacyPolicyBottomSheet : DialogFragment() {
    var screenType: String? = null
    var callback: AbstractStatementHolder? = null


    lateinit var checkBox: CheckBox
    lateinit var agreeTerms: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.privacy_policy_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accept = view.findViewById<Button>(R.id.accept)
        val reject = view.findViewById<Button>(R.id.reject)
        checkBox = view.findViewById(R.id.checkbox)
        agreeTerms = view.findViewById(R.id.acknowledgment_note)
        // Accept is enabled only while the box is checked, so onAcceptClick can run only after
        // consent; the layout decides its state before the first toggle.
        checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            accept.setEnabled(
                isChecked
            )
        })
        accept.setOnClickListener { view1: View? -> onAcceptClick() }
        reject.setOnClickListener { view1: View? -> onCancelClick() }
        // LinkMovementMethod makes links inside the acknowledgment text respond to taps.
        agreeTerms.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume because the dialog window exists by then; the transparent background
        // lets the layout draw its own shape.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means that leaving the screen closes the dialog instead of
        // restoring it later.
        super.dismiss()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
    }

    private fun onCancelClick() {
        callback?.setListener(ErrorCode.user_cancelled)
        dismiss()
    }

    private fun onAcceptClick() {
        // The flag is saved before the branch runs, so it stays stored even if the branch below
        // throws; apply writes it asynchronously.
        PointFactory.getPreferences(requireContext()).edit().putBoolean("privacy_policy", true).apply()

        // The two login cases require a non-null callback because of the !! operator. Any other or
        // null screenType falls through to signUp.
        when (screenType) {
            "privacy_screen" -> {
                throw NullPointerException()
            }

            "login_screen" -> {
                AccountStore.getInstance(requireContext())
                    .signIn(
                        requireActivity(),
                        callback!!,
                        false
                    )
            }

            "wechat_login_screen" -> {
                AccountStore.getInstance(requireContext()).weChatSignIn(
                    requireActivity(),
                    callback!!
                )
            }

            "account_chooser" -> {
                // The chooser sheet gets the default endpoint path as its params argument, plus
                // the same callback. It is shown on the activity's fragment manager just before
                // this dialog dismisses.
                val sheet = AccountChooserSheet()
                val onSuccess: AbstractStatementHolder? = callback
                val activity = requireActivity()
                val bundle = Bundle()
                bundle.putSerializable(
                    "params",
                    DEFAULT_CONFIG.defaultEndpoint.path
                )
                sheet.arguments = bundle
                sheet.callback = onSuccess
                sheet.show(activity.supportFragmentManager, "")
            }

            else -> {
                AccountStoreImpl.getInstance(requireContext())
                    .signUp(
                        requireActivity(),
                        callback
                    )
            }
        }
        dismiss()
    }
}
