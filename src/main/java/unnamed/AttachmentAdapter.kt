/*
 * Shows the feedback activity's attachments in a RecyclerView. The item count and each row's data
 * are read from activity.viewModel.d when they are needed, so each row reflects that list as it is
 * when the row is bound. onCreateViewHolder inflates za_attachment_item and pairs it with the
 * activity. onBindViewHolder then fills in the icon, the titles and the click handlers.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.zadashboards.R

class AttachmentAdapter(val activity: IZAFeedbackActivity) : RecyclerView.Adapter<AttachmentViewHolder>() {
    override fun getItemCount(): Int {
        return activity.viewModel.d.size
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        // Every element is cast to ImageAttachment, so an element of any other type throws
        // ClassCastException here.
        val attachment = activity.viewModel.d[position] as ImageAttachment
        val holderActivity = holder.activity
        val itemView = holder.containerView
        itemView.findViewById<ImageView>(R.id.attachmentIcon).setImageBitmap(attachment.thumbnail)
        itemView.findViewById<TextView>(R.id.attachmentMainTitle).text = attachment.name
        itemView.findViewById<TextView>(R.id.attachmentSubTitle).text = attachment.size
        // Because attachment was already cast to ImageAttachment, this check is true for every row
        // that gets this far, so editIcon is hidden.
        itemView.findViewById<View>(R.id.editIcon).visibility = if (attachment is ImageAttachment) View.GONE else View.VISIBLE
        // The listener keeps the position from bind time and does not read it again later.
        itemView.setOnClickListener(AttachmentClickListener(holderActivity, attachment, position))
        itemView.findViewById<ImageView>(R.id.closeIcon).setOnClickListener(SwitchClickListener(8, holderActivity, attachment))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): AttachmentViewHolder {
        val view = LayoutInflater.from(group.context).inflate(com.zoho.zadashboards.R.layout.za_attachment_item, group, false)
        return AttachmentViewHolder(activity, view)
    }
}
