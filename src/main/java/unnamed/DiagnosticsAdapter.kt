// Stand-in for the Apptics feedback SDK's diagnostics list adapter (outside code that no registry serves): one text row
// per line of the activity's diagnostics state; a marked line (a section heading) is shown in bold.
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.apptics.feedback.ui.IZAFeedbackDiagnosticsActivity

class DiagnosticsAdapter(private val activity: IZAFeedbackDiagnosticsActivity) : RecyclerView.Adapter<DiagnosticsAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items: List<LogItem> get() = activity.diagnosisState.value.list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        holder.text.setTypeface(null, if (item.enabled) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun getItemCount(): Int = items.size
}
