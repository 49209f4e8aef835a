package com.zoho.dashboards.ZiaInsights.adapters

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

// Replaces whatever the unknown tag produced with the raw token text
class ZDTagHandler(private val token: String = "" ): Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        // Runs on both the opening and the closing call of an unknown tag, so the output ends as
        // exactly the token either way.
        output?.clear()
        output?.append(token)
    }
}
