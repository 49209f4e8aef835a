/*
 * Spinner adapter that lists account strings read live from the activity's viewModel. The closed
 * view and the drop-down rows both reuse or inflate the same layout and set its text. Drop-down
 * rows also get 16dp of horizontal padding. Item ids are simply positions.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.zadashboards.R

class FeedbackSpinnerAdapter(
    private val activity: IZAFeedbackActivity
) : ArrayAdapter<String>(activity, R.layout.za_mail_spinner_layout) {

    /**
     * Count and items come from viewModel.accounts at call time, not from the ArrayAdapter's own list.
     */
    override fun getCount(): Int = activity.viewModel.accounts.size
    override fun getItem(position: Int): String = activity.viewModel.accounts[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun hasStableIds(): Boolean = true

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindView(position, convertView, parent)

    /**
     * Padding is set on every returned view, reused ones included, so each row gets the same
     * horizontal inset.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = bindView(position, convertView, parent)
        v.setPadding(paddingPx, v.paddingTop, paddingPx, v.paddingBottom)
        return v
    }

    /**
     * Converts 16dp to pixels for the current display and truncates the result; at density 2.0
     * this gives 32. The value is set during construction, before any view is requested.
     */
    private val paddingPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 16f, activity.resources.displayMetrics
    ).toInt()

    /**
     * Reuses convertView when one is given, and otherwise inflates the layout without attaching
     * it, so the parent stays in charge of adding it.
     */
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: LayoutInflater.from(activity)
            .inflate(R.layout.za_mail_spinner_layout, parent, false)

        val tv = v.findViewById<TextView>(R.id.mailLayoutItemView)
        tv.text = activity.viewModel.accounts[position]

        return v
    }

}
