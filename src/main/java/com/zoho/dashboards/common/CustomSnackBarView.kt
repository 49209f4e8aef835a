/*
 * A snackbar content view that inflates its own layout and exposes the message, close button and
 * container for the caller to fill; its content has no enter or exit animation.
 */
package com.zoho.dashboards.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.dashboards.R
import com.google.android.material.snackbar.ContentViewCallback

class CustomSnackBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    init {
        inflate(context, R.layout.custom_snack_bar_view, this)
        clipToPadding = false
    }

    /**
     * These initializers run after the init block above, so the inflated children already exist
     * when they are looked up.
     */
    var message: TextView = findViewById(R.id.message)
    var closeButton: ImageView = findViewById(R.id.closeButton)
    var layout: ConstraintLayout = findViewById(R.id.snack_constraint)

    /**
     * Left empty so the content does not animate in or out.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}
}
