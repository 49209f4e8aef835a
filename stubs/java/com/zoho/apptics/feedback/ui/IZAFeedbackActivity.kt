/*
 * Stand-in for the Apptics feedback SDK's feedback screen (IZAFeedbackActivity; an outside feedback service that no
 * registry serves). Plain stand-in over the tree's own feedback code: the screen's state is the SDK's view model
 * (AppticsFeedbackViewModel: the accounts to send as, the image attachments), and sending goes through its
 * submitFeedback to FeedbackHelper, whose sender posts to the local server. It shows a message box, the account to
 * send as (anonymous or the signed-in user), the logs and diagnostics switches, the attached images (the intent's
 * data, as the annotation screen opens it, and images the user picks), each opened in the annotation screen
 * (IZAImageAnnotationActivity) when tapped, and a send button.
 */
package com.zoho.apptics.feedback.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zoho.zadashboards.R
import unnamed.AppticsFeedbackAction
import unnamed.FeedbackAttachment
import unnamed.FeedbackCallback
import unnamed.FeedbackExtras
import unnamed.FeedbackHelper

class IZAFeedbackActivity : AppCompatActivity() {
    lateinit var viewModel: AppticsFeedbackViewModel
    lateinit var messageView: EditText
    lateinit var accountView: AppCompatSpinner
    lateinit var logsSwitch: SwitchCompat
    lateinit var diagnosticsSwitch: SwitchCompat
    private lateinit var attachmentsRow: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen starts from the state the view model saved; a new one from nothing.
        val saved = savedInstanceState?.let { FeedbackHelper.feedbackModule.getPreferences().getString("feed_state", null) }
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { AppticsFeedbackViewModel(AppticsFeedbackAction(saved)) }
        })[AppticsFeedbackViewModel::class.java]
        if (viewModel.accounts.isEmpty()) {
            if (FeedbackHelper.hasAnonymousOption) viewModel.accounts.add(getString(R.string.apptics_feedback_label_title_anonymous))
            viewModel.loadSelectedAccountName()?.let { viewModel.accounts.add(it) }
            // The signed-in account comes first after "Anonymous".
            viewModel.setSelectedIndex(viewModel.accounts.size - 1)
        }
        // The image the annotation screen opened this screen with (a reported screen) is the first attachment.
        val reported = intent.data
        if (savedInstanceState == null && reported != null) viewModel.attachments.add(attachment(reported, reported))
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { setText(R.string.apptics_feedback_navbar_title_feedback) })
        messageView = EditText(this)
        root.addView(messageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        accountView = AppCompatSpinner(this)
        accountView.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, viewModel.accounts)
        accountView.setSelection(viewModel.getSelectedIndex().coerceAtLeast(0))
        root.addView(accountView)
        logsSwitch = SwitchCompat(this).apply { setText(R.string.apptics_feedback_navbar_title_systemlogs) }
        diagnosticsSwitch = SwitchCompat(this).apply { setText(R.string.apptics_feedback_navbar_title_diagnosticinfo) }
        root.addView(logsSwitch)
        root.addView(diagnosticsSwitch)
        attachmentsRow = LinearLayout(this)
        root.addView(attachmentsRow)
        root.addView(Button(this).apply {
            setText(R.string.apptics_feedback_attach)
            setOnClickListener {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
            }
        })
        root.addView(Button(this).apply {
            setText(R.string.apptics_feedback_send)
            setOnClickListener { send() }
        })
        setContentView(root)
        showAttachments()
    }

    private fun send() {
        val message = messageView.text.toString()
        if (message.isBlank()) return
        viewModel.setSelectedIndex(accountView.selectedItemPosition)
        val extras = FeedbackExtras(
            intent.getStringExtra("orientation") ?: "0",
            intent.getStringExtra("previousScreenName") ?: "",
            intent.getStringExtra("type") ?: "0",
            intent.getStringExtra("source") ?: "1",
        )
        viewModel.submitFeedback(extras, message, accountView, logsSwitch, diagnosticsSwitch, null, FeedbackCallback { sent ->
            Toast.makeText(this, if (sent) R.string.apptics_thank_you else R.string.apptics_something_went_wrong, Toast.LENGTH_SHORT).show()
            if (sent) {
                viewModel.markSubmitted()
                finish()
            }
        })
    }

    /** One thumbnail for each attached image; tapping one opens it in the annotation screen. */
    private fun showAttachments() {
        attachmentsRow.removeAllViews()
        viewModel.attachments.forEachIndexed { position, item ->
            val image = item as FeedbackAttachment
            attachmentsRow.addView(ImageView(this).apply {
                setImageBitmap(image.thumbnail)
                contentDescription = image.name
                setOnClickListener {
                    val annotate = Intent(this@IZAFeedbackActivity, IZAImageAnnotationActivity::class.java)
                        .setData(image.uri).putExtra("attachmentPosition", position).putExtra("fileName", "annotated-$position-${image.name}")
                    startActivityForResult(annotate, ANNOTATE_IMAGE)
                }
            }, LinearLayout.LayoutParams(THUMB_SIZE, THUMB_SIZE))
        }
    }

    private fun attachment(uri: Uri, original: Uri): FeedbackAttachment {
        var name = uri.lastPathSegment ?: "image"
        var size = ""
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) }
                cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { size = cursor.getLong(it).toString() }
            }
        }
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        if (size.isEmpty()) size = contentResolver.openInputStream(uri)?.use { it.readBytes().size.toString() } ?: "0"
        return FeedbackAttachment(uri, name, AppticsFeedbackViewModel.formatFileSize(size), bitmap, original)
    }

    @Deprecated("Deprecated in ComponentActivity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) return
        if (requestCode == PICK_IMAGE) {
            viewModel.attachments.add(attachment(uri, uri))
        } else if (requestCode == ANNOTATE_IMAGE) {
            // The annotated image replaces the one it was drawn over; the original stays its origin.
            val position = data.getIntExtra("attachmentPosition", -1)
            val old = viewModel.attachments.getOrNull(position) as FeedbackAttachment? ?: return
            viewModel.attachments[position] = attachment(uri, old.originalUri)
        }
        showAttachments()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(messageView.text.toString(), logsSwitch.isChecked, diagnosticsSwitch.isChecked)
    }

    private companion object {
        const val PICK_IMAGE = 1
        const val ANNOTATE_IMAGE = 2
        const val THUMB_SIZE = 160
    }
}
