/*
 * Holds one gallery category row. For loading rows, setupPlaceHolder tints the title shimmer with
 * AppProperties.shimmerColor on shimmer_bg, and skips it if the layout lacks that view.
 */
package com.zoho.dashboards.gallery

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties

class GalleryListItemHolder(val view : View) : RecyclerView.ViewHolder(view) {

    fun setupPlaceHolder() {
        arrayListOf<ShimmerFrameLayout?>( itemView.findViewById(R.id.categoryTitleLoading)).forEach {
            val background = ContextCompat.getDrawable(itemView.context, R.drawable.shimmer_bg)
            background?.setTint(AppProperties.shimmerColor)
            it?.background = background
        }
    }

}
