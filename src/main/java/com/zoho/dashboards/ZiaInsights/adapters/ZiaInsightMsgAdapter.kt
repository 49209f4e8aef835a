/*
 * Turns each insight group into one styled, clickable line of text, and opens a ZiaInsights
 * tooltip fragment when part of that text is tapped. onBindViewHolder calls prepareData, which
 * parses each of the group's tokens as HTML through ZDTagHandler and styles it by its token type.
 * Tokens that carry tooltip JSON go through setUpClickOption, which makes them underlined and
 * clickable. A group with info tokens also gets a tappable icon at the end, which calls
 * prepareInsightsInfo. Both click paths end in showToolTipData, which passes the tooltip data and
 * the adapter's settings to the fragment.
 */
package com.zoho.dashboards.ZiaInsights.adapters

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.ZiaInsights.OldZiaInsightGroupValueData
import com.zoho.dashboards.ZiaInsights.OldZiaInsightTooltipStyle
import com.zoho.dashboards.ZiaInsights.OldZiaToolTipData
import com.zoho.dashboards.ZiaInsights.ZiaInsights
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.addSlideUpAnimation
import com.zoho.zadashboards.R
import java.util.Objects

/**
 * Holds one row per OldZiaInsightGroupValueData. fragActivity supplies the colours and the
 * fragment manager, and the last three parameters are only passed on to the tooltip fragment.
 */
class ZiaInsightMsgAdapter (val fragActivity:FragmentActivity, val insightGroupValue:ArrayList<OldZiaInsightGroupValueData>, val isFromAskZia: Boolean, val orgId:Long?, val statusBarColor: Int?) : RecyclerView.Adapter<ZiaInsightMsgAdapter.ItemViewHolder>() {

    lateinit var toolTipLayout : FragmentContainerView

    /**
     * Each style starts at the builder's length before its token is appended, so it covers exactly
     * that token: with 10 characters already built and a NUMBER tag of " 120", bold spans 10 to
     * 14. Token types other than the four listed are appended without style. Every result ends
     * with two newlines, which separates one group from the next.
     */
    private fun prepareData(ziaInsightGroupData:OldZiaInsightGroupValueData):SpannableStringBuilder {
        val insightMsg:SpannableStringBuilder = SpannableStringBuilder()
        var zdToolTipData: OldZiaToolTipData?
        // Keeps its previous value when a token is empty
        var spaceText = false

        for(data in ziaInsightGroupData.insightval){
            val tag:String
            // Only the token's first character sets the flag: "a" sets it false and " x" sets it
            // true.
            data.token.firstOrNull()?.let { spaceText = it.compareTo(' ') == 0 }
            // If the token holds a tag that Html does not handle, this handler clears the parsed
            // output and puts the raw token text in its place.
            val tagHandler = ZDTagHandler(data.token)
            tag = if(spaceText){
                " " + (Html.fromHtml(data.token, 0, null, tagHandler))
            }
            else (Html.fromHtml(data.token,0,null,tagHandler)).toString()
            // Only tokens with JSON get tooltip data. If prepareZiaToolTipData returns null, the
            // token stays plain styled text.
            zdToolTipData = if (data.jsonString!=null){
                data.jsonString?.let { OldZiaToolTipData.prepareZiaToolTipData(it) }
            } else null
            when(data.tokenTypeString){
                "NUMBER"->{
                    val bold = StyleSpan(Typeface.BOLD)
                    val start = insightMsg.length
                    if(zdToolTipData!=null){
                        setUpClickOption(zdToolTipData, insightMsg, tag)
                    }
                    else insightMsg.append(tag)
                    insightMsg.setSpan(bold, start, insightMsg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                "KEY_TEXT_VALUE"->{
                    val bold = StyleSpan(Typeface.BOLD)
                    val start = insightMsg.length
                    if(zdToolTipData!=null){
                        setUpClickOption(zdToolTipData, insightMsg, tag)
                    }
                    else insightMsg.append(tag)
                    insightMsg.setSpan(bold, start, insightMsg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                "NEGATIVE_NUMBER"->{
                    val color = fragActivity.getColor(R.color.zia_negative_color)
                    val colorSpan = ForegroundColorSpan(color)
                    val start = insightMsg.length
                    if(zdToolTipData!=null)
                        setUpClickOption(zdToolTipData, insightMsg, tag)
                    else insightMsg.append(tag)
                    insightMsg.setSpan(colorSpan, start, insightMsg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                "POSITIVE_NUMBER"->{
                    val color = fragActivity.getColor(R.color.zia_positive_color)
                    val colorSpan = ForegroundColorSpan(color)
                    val start = insightMsg.length
                    if(zdToolTipData!=null){
                        setUpClickOption(zdToolTipData, insightMsg, tag)
                    }
                    else insightMsg.append(tag)
                    insightMsg.setSpan(colorSpan, start, insightMsg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                else-> insightMsg.append(tag)
            }
        }

        // The info part is added only when the group has info tokens, and it comes after all of
        // the group's message tokens.
        if(ziaInsightGroupData.insightinfo.size>0){
            val color =fragActivity.getColor(R.color.zia_info_color)
            val colorSpan = ForegroundColorSpan(color)
            val start = insightMsg.length
            // Each group's span keeps its own last click time and ignores any tap within 1000 ms
            // of the last accepted one.
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                var mLastClickTime:Long = 0
                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - mLastClickTime < 1000){
                        return
                    }else{
                        mLastClickTime = System.currentTimeMillis()
                        prepareInsightsInfo(ziaInsightGroupData)
                    }
                }
                // Keeps the default click drawing but turns the underline off, so the icon is
                // marked only by the info colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText =false
                }

            }
            // Trailing info icon that opens the group's info tooltip
            insightMsg.append(" " + Html.fromHtml("&#x24D8", 0))
            // Only the icon, which is the last character, is clickable, while the colour span on
            // the next line also covers the space before it.
            insightMsg.setSpan(clickableSpan,insightMsg.length -1 , insightMsg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            insightMsg.setSpan(colorSpan,start, insightMsg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        }
        insightMsg.append("\n\n")
        return insightMsg
    }

    /**
     * Joins all of the group's info tokens into one string, with the same space and tag handling
     * as prepareData. It shows that string as the only entry of an info-style tooltip whose header
     * is "fromInfo".
     */
    private fun prepareInsightsInfo(insightGroupValue:OldZiaInsightGroupValueData) {

        val builder = SpannableStringBuilder()
        val  data =OldZiaToolTipData()
        for(text in insightGroupValue.insightinfo){

            // An empty info token counts as having no leading space.
            val spaceText = text.token.firstOrNull()?.compareTo(' ')==0
            val tagHandler = ZDTagHandler(text.token)
            builder.append(if (spaceText) " "+ (Html.fromHtml(text.token, 0, null, tagHandler)) else Html.fromHtml(text.token,0,null,tagHandler).toString())
        }
        data.tooltipStyle = OldZiaInsightTooltipStyle.info
        data.tooltipValue .add(builder.toString())
        showToolTipData(data, "fromInfo")
    }

    /**
     * mLastClickTime is a local, but this span captures it, so each token ignores its own taps
     * that come within 1000 ms of the last accepted one.
     */
    private fun setUpClickOption(toolTipData: OldZiaToolTipData, insightMsg: SpannableStringBuilder, token:String) {
        var mLastClickTime: Long = 0

        val clickSpanner = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (System.currentTimeMillis() - mLastClickTime < 1000){
                    return
                }else{
                    mLastClickTime = System.currentTimeMillis()
                    showToolTipData(toolTipData, token)
                }
            }
        }
        val underlined = UnderlineSpan()
        var start = insightMsg.length
        insightMsg.append(token)
        insightMsg.setSpan(underlined,start, insightMsg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // This gives the same start as before the append: if the length is 14 after adding a
        // 4-character token, start is 10 again.
        start = insightMsg.length-token.length
        insightMsg.setSpan(clickSpanner,start, insightMsg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Sets the tapped token as the header, then adds a new ZiaInsights fragment into ziaLayout and
     * puts it on the back stack under ZiaInsights.TAG. orgId and statusBarColor go into the bundle
     * only when they are not null.
     */
    internal fun showToolTipData(toolTipData: OldZiaToolTipData, token: String) {
        toolTipData.toolTipHeader = token
        val bundle = Bundle()
        bundle.putSerializable("ziatooltipData", toolTipData)
        bundle.putBoolean("isFromAskZia", isFromAskZia)
        orgId?.let { bundle.putLong("orgId",it) }
        statusBarColor?.let { bundle.putInt("statusBarColor", it) }
        val ziaToolTip = ZiaInsights()
        ziaToolTip.arguments=  bundle
        fragActivity.supportFragmentManager.commit {
                // On smartphones the slide-up animation is added to the transaction; on other
                // devices the fragment is added without it.
                val transaction = if (AppProperties.deviceType.isSmartPhone){
                    addSlideUpAnimation()
                } else this
                transaction.addToBackStack(ZiaInsights.TAG)
                transaction.add(com.zoho.dashboards.R.id.ziaLayout, ziaToolTip, ZiaInsights.TAG)
        }

    }


    override fun getItemCount(): Int {
        return insightGroupValue.size
    }

    /**
     * The styled text is rebuilt on every bind. LinkMovementMethod lets the ClickableSpans receive
     * taps. Setting the link colour to the text colour stops clickable tokens from being drawn in
     * a separate link colour.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.msgHolder.setTextColor(AppProperties.textColor)
        holder.msgHolder.setText(prepareData(insightGroupValue[position]))
        holder.msgHolder.movementMethod = LinkMovementMethod.getInstance()
        holder.msgHolder.setLinkTextColor(holder.msgHolder.currentTextColor)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.zoho.dashboards.R.layout.insights_msg_holder, parent, false)
        return ItemViewHolder(Objects.requireNonNull(view))
    }


    class ItemViewHolder(private val view: View):RecyclerView.ViewHolder(view){
        val msgHolder = view.findViewById<TextView>(com.zoho.dashboards.R.id.message)
    }
}
